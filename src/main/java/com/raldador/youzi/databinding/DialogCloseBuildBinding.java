/*
 * Gives typed access to the nine child views of the close-build dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads hand the inflated root to bind. bind searches the nine
 * IDs in a fixed order and constructs the binding only when all are found, so no partly filled
 * instance can exist.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogCloseBuildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the concrete ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View closeBg;

  @NonNull
  public final TextView closeCommitText;

  /**
   * Nothing here sets this RecyclerView's adapter or layout manager; callers must attach them
   * before it can show items.
   */
  @NonNull
  public final RecyclerView closeRecycler;

  @NonNull
  public final TextView closeTypeTitle;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final View view0;

  private DialogCloseBuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull View closeBg, @NonNull TextView closeCommitText,
      @NonNull RecyclerView closeRecycler, @NonNull TextView closeTypeTitle,
      @NonNull TextView currencyText, @NonNull TextView currencyTitle, @NonNull TextView sureText,
      @NonNull View view0) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeBg = closeBg;
    this.closeCommitText = closeCommitText;
    this.closeRecycler = closeRecycler;
    this.closeTypeTitle = closeTypeTitle;
    this.currencyText = currencyText;
    this.currencyTitle = currencyTitle;
    this.sureText = sureText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view comes back detached and the caller decides where
    // to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching waits for the explicit
    // addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_close_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseBuildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so whichever search fails leaves its own ID behind for
    // the error message after the block.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.closeBg;
      View closeBg = rootView.findViewById(id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.closeCommitText;
      TextView closeCommitText = rootView.findViewById(id);
      if (closeCommitText == null) {
        break missingId;
      }

      id = R.id.closeRecycler;
      RecyclerView closeRecycler = rootView.findViewById(id);
      if (closeRecycler == null) {
        break missingId;
      }

      id = R.id.closeTypeTitle;
      TextView closeTypeTitle = rootView.findViewById(id);
      if (closeTypeTitle == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencyTitle;
      TextView currencyTitle = rootView.findViewById(id);
      if (currencyTitle == null) {
        break missingId;
      }

      id = R.id.sureText;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast fails with ClassCastException if the
      // layout's root is another kind of view.
      return new DialogCloseBuildBinding((ConstraintLayout) rootView, cancelText, closeBg,
          closeCommitText, closeRecycler, closeTypeTitle, currencyText, currencyTitle, sureText,
          view0);
    }
    // If view0 is absent, for instance, the first eight lookups pass and id ends as R.id.view0.
    // The thrown NullPointerException then carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
