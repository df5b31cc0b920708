/*
 * Gives typed access to the views of the flipper_today_lucky_user layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find. The root also serves as
 * todayLuckyUserBg, so that field is the same object that getRoot returns.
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

public final class FlipperTodayLuckyUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final TextView luckyUserNumber;

  @NonNull
  public final TextView todayLuckyUser;

  /**
   * Unlike the other fields, this is not a child lookup: bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout todayLuckyUserBg;

  private FlipperTodayLuckyUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv0,
      @NonNull TextView luckyUserNumber, @NonNull TextView todayLuckyUser,
      @NonNull ConstraintLayout todayLuckyUserBg) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.luckyUserNumber = luckyUserNumber;
    this.todayLuckyUser = todayLuckyUser;
    this.todayLuckyUserBg = todayLuckyUserBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperTodayLuckyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperTodayLuckyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind sees the same tree either way; a given parent only
    // supplies layout params. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.flipper_today_lucky_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperTodayLuckyUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step writes id before searching, so a break leaves the failing id in place; for
    // example, if luckyUserNumber is absent, iv0 has already been found and the todayLuckyUser
    // lookup is skipped.
    missingId: {
      id = R.id.iv0;
      ImageView iv0 = (ImageView) rootView.findViewById(id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.luckyUserNumber;
      TextView luckyUserNumber = (TextView) rootView.findViewById(id);
      if (luckyUserNumber == null) {
        break missingId;
      }

      id = R.id.todayLuckyUser;
      TextView todayLuckyUser = (TextView) rootView.findViewById(id);
      if (todayLuckyUser == null) {
        break missingId;
      }

      // No search here: a root that is not a ConstraintLayout fails at this cast with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout todayLuckyUserBg = (ConstraintLayout) rootView;

      return new FlipperTodayLuckyUserBinding((ConstraintLayout) rootView, iv0, luckyUserNumber,
          todayLuckyUser, todayLuckyUserBg);
    }
    // id holds the first id not found; getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
