/*
 * Keeps references to the views with IDs in layout_plate_search_classify, whose root must be a
 * ConstraintLayout. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each ID in turn and either gives all views to the private constructor or throws naming the first
 * ID it could not find. The resulting binding holds only final references and no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutPlateSearchClassifyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgBoxView, searchBg and topBg are stored as plain View; bind looks them up without a cast, so
   * any view class is accepted for these IDs.
   */
  @NonNull
  public final View bgBoxView;

  @NonNull
  public final ImageView boxImg;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final RecyclerView classifyRecyclerView;

  @NonNull
  public final TextView classifyTitle;

  @NonNull
  public final TextView receive;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView searchContentText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final View topBg;

  private LayoutPlateSearchClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBoxView, @NonNull ImageView boxImg, @NonNull ImageView btMore,
      @NonNull RecyclerView classifyRecyclerView, @NonNull TextView classifyTitle,
      @NonNull TextView receive, @NonNull View searchBg, @NonNull TextView searchContentText,
      @NonNull ImageView searchIcon, @NonNull ImageView searchImg, @NonNull View topBg) {
    this.rootView = rootView;
    this.bgBoxView = bgBoxView;
    this.boxImg = boxImg;
    this.btMore = btMore;
    this.classifyRecyclerView = classifyRecyclerView;
    this.classifyTitle = classifyTitle;
    this.receive = receive;
    this.searchBg = searchBg;
    this.searchContentText = searchContentText;
    this.searchIcon = searchIcon;
    this.searchImg = searchImg;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor sized against a container until the
   * caller adds it.
   */
  @NonNull
  public static LayoutPlateSearchClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSearchClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes here. The root is attached afterwards by addView,
    // so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_plate_search_classify, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID under rootView, including rootView itself, in a fixed order. The typed casts
   * throw ClassCastException if a view with the right ID has another class.
   */
  @NonNull
  public static LayoutPlateSearchClassifyBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still identifies the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block to the error path below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.bgBoxView;
      View bgBoxView = rootView.findViewById(id);
      if (bgBoxView == null) {
        break missingId;
      }

      id = R.id.boxImg;
      ImageView boxImg = (ImageView) rootView.findViewById(id);
      if (boxImg == null) {
        break missingId;
      }

      id = R.id.btMore;
      ImageView btMore = (ImageView) rootView.findViewById(id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.classifyRecyclerView;
      RecyclerView classifyRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (classifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.classifyTitle;
      TextView classifyTitle = (TextView) rootView.findViewById(id);
      if (classifyTitle == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchContentText;
      TextView searchContentText = (TextView) rootView.findViewById(id);
      if (searchContentText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = (ImageView) rootView.findViewById(id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException even when every ID was found.
      return new LayoutPlateSearchClassifyBinding((ConstraintLayout) rootView, bgBoxView, boxImg,
          btMore, classifyRecyclerView, classifyTitle, receive, searchBg, searchContentText,
          searchIcon, searchImg, topBg);
    }
    // Example: if all lookups succeed except topBg, id is R.id.topBg at the break and the
    // exception message ends with id/topBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
