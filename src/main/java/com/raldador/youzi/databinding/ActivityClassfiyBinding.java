/*
 * Wraps the activity_classfiy layout: a back image, a search view, a RecyclerView beside a
 * VerticalTabLayout, and a load-more row with a progress bar and text. Callers get an instance
 * only from inflate or bind. bind checks nine IDs in sequence and throws on the first that is
 * missing, so the stored fields are all non-null. Nothing is cached; each inflate call builds a
 * fresh view tree and binding.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityClassfiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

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

  /**
   * Comes from the q.rorbin.verticaltablayout library; the layout element with ID tabLayout must
   * be that class.
   */
  @NonNull
  public final VerticalTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBg;

  /**
   * Private, so construction always goes through bind's null checks.
   */
  private ActivityClassfiyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull View btSearch, @NonNull ProgressBar findBottomProgressBar,
      @NonNull TextView findBottomTvLoadMore, @NonNull LinearLayout loadMoreLayout,
      @NonNull RecyclerView recyclerViewClass, @NonNull VerticalTabLayout tabLayout,
      @NonNull TextView title, @NonNull View titleBg) {
    this.rootView = rootView;
    this.btBack = btBack;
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
    // Returns the root passed into bind, the top of the tree that holds every field below.
    return rootView;
  }

  @NonNull
  public static ActivityClassfiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the layout root rather than the
    // parent; the parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_classfiy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassfiyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Control reaches the lines after this block only through a break, so falling out of it always
    // means a lookup failed.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btSearch;
      View btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.findBottomProgressBar;
      ProgressBar findBottomProgressBar = rootView.findViewById(id);
      if (findBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.findBottomTvLoadMore;
      TextView findBottomTvLoadMore = rootView.findViewById(id);
      if (findBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.loadMoreLayout;
      LinearLayout loadMoreLayout = rootView.findViewById(id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewClass;
      RecyclerView recyclerViewClass = rootView.findViewById(id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      // Each typed local makes the lookup also a type check: a view of another class at this ID
      // throws a ClassCastException rather than breaking out.
      id = R.id.tabLayout;
      VerticalTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Unlike the others, this ID constant is read from com.beizi.ad.R, not the app's R. The
      // layout's title view must carry the same ID value as that constant for the lookup to
      // succeed.
      id = com.beizi.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; the cast fails otherwise.
      return new ActivityClassfiyBinding((ConstraintLayout) rootView, btBack, btSearch,
          findBottomProgressBar, findBottomTvLoadMore, loadMoreLayout, recyclerViewClass, tabLayout,
          title, titleBg);
    }
    // On failure, the numeric ID is resolved to its resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
