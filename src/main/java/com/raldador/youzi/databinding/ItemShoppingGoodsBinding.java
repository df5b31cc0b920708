/*
 * Holds typed references to the nine ID-bearing child views of the item_shopping_goods layout and
 * to its ConstraintLayout root, so callers avoid repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind finds each child by ID in a fixed order and creates an
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first ID it could not find. All fields are final and set once in the private constructor, so an
 * instance stays tied to the one view tree it was bound from.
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

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemShoppingGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCount;

  @NonNull
  public final View accountValueBg;

  /**
   * Typed as the app's ZoomButton; findViewById returns a generic type, so if the view under this
   * ID is some other class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZoomButton bugButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View view0;

  private ItemShoppingGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCount, @NonNull View accountValueBg, @NonNull ZoomButton bugButton,
      @NonNull ImageView img, @NonNull ImageView imgCurrency, @NonNull TextView limitText,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View view0) {
    this.rootView = rootView;
    this.accountCount = accountCount;
    this.accountValueBg = accountValueBg;
    this.bugButton = bugButton;
    this.img = img;
    this.imgCurrency = imgCurrency;
    this.limitText = limitText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams from parent while leaving
    // attachment to the step below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shopping_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit. A failed lookup breaks out while id still holds the ID
    // just tried, and the later lookups are skipped. For example, if img is absent, control leaves
    // with id equal to R.id.img.
    missingId: {
      id = R.id.accountCount;
      TextView accountCount = rootView.findViewById(id);
      if (accountCount == null) {
        break missingId;
      }

      id = R.id.accountValueBg;
      View accountValueBg = rootView.findViewById(id);
      if (accountValueBg == null) {
        break missingId;
      }

      id = R.id.bugButton;
      ZoomButton bugButton = rootView.findViewById(id);
      if (bugButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = rootView.findViewById(id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShoppingGoodsBinding((ConstraintLayout) rootView, accountCount,
          accountValueBg, bugButton, img, imgCurrency, limitText, titleText, valueText, view0);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
