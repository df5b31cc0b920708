/*
 * Binds the item_daily_task layout to ten typed child views under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves each child by id in declaration order. It returns a fully
 * populated binding, or throws a NullPointerException for the first id not found. The
 * currencyGroup field is a ConstraintLayout Group, so changing its visibility shows or hides all
 * the views it references at once, rather than one by one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.CustomProgressBar;
import com.raldador.zgyjlxs.R;

public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btFinish;

  @NonNull
  public final Group currencyGroup;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final TextView doubleText;

  /**
   * A TextView field despite its getter-like name; it is read directly, not called.
   */
  @NonNull
  public final TextView getCurrencyCount;

  @NonNull
  public final View getCurrencyDialogBg;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextView taskTitle;

  /**
   * Plain View fields: bind only checks that views with these ids exist, without casting them to a
   * narrower type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  /**
   * Private; bind is the only caller, and it passes ten non-null children plus the root.
   */
  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btFinish,
      @NonNull Group currencyGroup, @NonNull CustomProgressBar customProgressBar,
      @NonNull TextView doubleText, @NonNull TextView getCurrencyCount,
      @NonNull View getCurrencyDialogBg, @NonNull ImageView imgCurrency,
      @NonNull TextView taskTitle, @NonNull View view, @NonNull View view0) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.currencyGroup = currencyGroup;
    this.customProgressBar = customProgressBar;
    this.doubleText = doubleText;
    this.getCurrencyCount = getCurrencyCount;
    this.getCurrencyDialogBg = getCurrencyDialogBg;
    this.imgCurrency = imgCurrency;
    this.taskTitle = taskTitle;
    this.view = view;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false stops it from
    // attaching; addView below attaches when asked to.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order; for example, if both taskTitle and view0 are absent, the break
    // happens at taskTitle and the message names it.
    missingId: {
      id = R.id.btFinish;
      ImageView btFinish = (ImageView) rootView.findViewById(id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.currencyGroup;
      Group currencyGroup = (Group) rootView.findViewById(id);
      if (currencyGroup == null) {
        break missingId;
      }

      id = R.id.customProgressBar;
      // Cast directly, so the view with this id must be a CustomProgressBar or a subclass, or the
      // cast throws ClassCastException.
      CustomProgressBar customProgressBar = (CustomProgressBar) rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.doubleText;
      TextView doubleText = (TextView) rootView.findViewById(id);
      if (doubleText == null) {
        break missingId;
      }

      id = R.id.getCurrencyCount;
      TextView getCurrencyCount = (TextView) rootView.findViewById(id);
      if (getCurrencyCount == null) {
        break missingId;
      }

      id = R.id.getCurrencyDialogBg;
      View getCurrencyDialogBg = rootView.findViewById(id);
      if (getCurrencyDialogBg == null) {
        break missingId;
      }

      id = R.id.imgCurrency;
      ImageView imgCurrency = (ImageView) rootView.findViewById(id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = (TextView) rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = rootView.findViewById(id);
      if (view0 == null) {
        break missingId;
      }

      return new ItemDailyTaskBinding((ConstraintLayout) rootView, btFinish, currencyGroup,
          customProgressBar, doubleText, getCurrencyCount, getCurrencyDialogBg, imgCurrency,
          taskTitle, view, view0);
    }
    // Only a break reaches this point; getResourceName gives the package:id/name form of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
