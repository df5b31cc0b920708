/*
 * Holds the views of the layout_plate_classfiy layout under a ConstraintLayout root, so screen
 * code can use typed fields instead of its own lookups. The two inflate methods inflate the layout
 * and pass its root to bind, and bind can also wrap a root that was inflated elsewhere. bind
 * checks every required child in turn and builds the holder only when all of them are present. The
 * first missing child stops it with a NullPointerException that names that child's id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class LayoutPlateClassfiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btSearch;

  @NonNull
  public final ProgressBar findBottomProgressBar;

  @NonNull
  public final TextView findBottomTvLoadMore;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final RecyclerView recyclerViewClass;

  @NonNull
  public final VerticalTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBg;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null.
   */
  private LayoutPlateClassfiyBinding(@NonNull ConstraintLayout rootView, @NonNull View btSearch,
      @NonNull ProgressBar findBottomProgressBar, @NonNull TextView findBottomTvLoadMore,
      @NonNull LinearLayout loadMoreLayout, @NonNull RecyclerView recyclerViewClass,
      @NonNull VerticalTabLayout tabLayout, @NonNull TextView title, @NonNull View titleBg) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.findBottomProgressBar = findBottomProgressBar;
    this.findBottomTvLoadMore = findBottomTvLoadMore;
    this.loadMoreLayout = loadMoreLayout;
    this.recyclerViewClass = recyclerViewClass;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateClassfiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateClassfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. The
    // parent, when given, still supplies layout parameters. Attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.layout_plate_classfiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateClassfiyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants. Lookups run in field order, and
      // each assignment to a typed local throws ClassCastException if the view found has a
      // different class.
      View btSearch = rootView.findViewById(R.id.btSearch);
      if (btSearch == null) {
        id = R.id.btSearch;
        break missingId;
      }
      ProgressBar findBottomProgressBar = rootView.findViewById(R.id.findBottomProgressBar);
      if (findBottomProgressBar == null) {
        id = R.id.findBottomProgressBar;
        break missingId;
      }
      TextView findBottomTvLoadMore = rootView.findViewById(R.id.findBottomTvLoadMore);
      if (findBottomTvLoadMore == null) {
        id = R.id.findBottomTvLoadMore;
        break missingId;
      }
      LinearLayout loadMoreLayout = rootView.findViewById(R.id.loadMoreLayout);
      if (loadMoreLayout == null) {
        id = R.id.loadMoreLayout;
        break missingId;
      }
      RecyclerView recyclerViewClass = rootView.findViewById(R.id.recyclerViewClass);
      if (recyclerViewClass == null) {
        id = R.id.recyclerViewClass;
        break missingId;
      }
      VerticalTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        id = R.id.titleBg;
        break missingId;
      }
      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view error.
      return new LayoutPlateClassfiyBinding((ConstraintLayout) rootView, btSearch,
          findBottomProgressBar, findBottomTvLoadMore, loadMoreLayout, recyclerViewClass, tabLayout,
          title, titleBg);
    }
    // Only the first missing id is reported. If loadMoreLayout and title are both absent, the
    // message names loadMoreLayout, because its check comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
