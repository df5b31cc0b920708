/*
 * Holds the seven child views of the low-currency close dialog layout alongside its
 * ConstraintLayout root. Construction goes only through bind, called directly or from either
 * inflate overload. bind checks the IDs one after another, so an instance exists only when the
 * layout provides every one of them.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class DialogCloseLowCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View closeBg;

  @NonNull
  public final TextView closeCommitText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final View view0;

  private DialogCloseLowCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull View closeBg, @NonNull TextView closeCommitText,
      @NonNull TextView currencyText, @NonNull TextView currencyTitle,
      @NonNull TextView positiveText, @NonNull View view0) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeBg = closeBg;
    this.closeCommitText = closeCommitText;
    this.currencyText = currencyText;
    this.currencyTitle = currencyTitle;
    this.positiveText = positiveText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached anywhere when this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent reference, not the flag, reaches the inflater, so calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_close_low_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseLowCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor and lands on the throw below; the last
    // value written to id identifies the missing view.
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

      id = R.id.positiveText;
      TextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // The found views are passed in the constructor's parameter order, and the cast requires a
      // ConstraintLayout root.
      return new DialogCloseLowCurrencyBinding((ConstraintLayout) rootView, cancelText, closeBg,
          closeCommitText, currencyText, currencyTitle, positiveText, view0);
    }
    // If positiveText is missing, id holds R.id.positiveText, and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
