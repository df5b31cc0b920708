/*
 * Holds typed references to the views of the dialog_get_currency layout, so callers can reach them
 * without looking them up again. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from calling bind directly on a tree the caller already has. bind resolves
 * every required ID and throws if any is absent, so a returned binding never holds a null view.
 * All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogGetCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final TextView getCurrencyReason;

  @NonNull
  public final ImageView imgCurrency;

  /**
   * Refers to the same object as rootView, because bind casts the root a second time. It is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout parent;

  private DialogGetCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getCurrencyCount, @NonNull View getCurrencyDialogBg,
      @NonNull TextView getCurrencyReason, @NonNull ImageView imgCurrency,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.getCurrencyReason = getCurrencyReason;
    this.imgCurrency = imgCurrency;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent LayoutParams are generated for the root, so its
    // layout_* attributes from the XML are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point: parent only supplies LayoutParams for the root,
    // and any attaching is done by the addView below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_get_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID. When every lookup succeeds, the return inside the block skips the throw
    // below.
    missingId: {
      id = R.id.getCurrencyCount;
      TextView getCurrencyCount = rootView.findViewById(id);
      if (getCurrencyCount == null) {
        break missingId;
      }

      id = R.id.getCurrencyDialogBg;
      View getCurrencyDialogBg = rootView.findViewById(id);
      if (getCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.getCurrencyReason;
      TextView getCurrencyReason = rootView.findViewById(id);
      if (getCurrencyReason == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = rootView.findViewById(id);
      if (imgCurrency == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogGetCurrencyBinding((ConstraintLayout) rootView, getCurrencyCount,
          getCurrencyDialogBg, getCurrencyReason, imgCurrency, parent);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
