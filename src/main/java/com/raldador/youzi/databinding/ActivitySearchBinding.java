/*
 * Binds the views of the activity_search layout to typed final fields so callers can reach them
 * without their own lookups. The inflate overloads inflate the layout and may attach it to a
 * parent, then hand the root to bind. bind looks up each required view by id in a fixed order and
 * stops at the first one missing. On success it builds the binding through the private
 * constructor; otherwise it throws with the resource name of that id. Once built, every field
 * refers to a view inside the tree returned by getRoot.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.HistoryFlowLayout;
import com.raldador.zgyjlxs.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed only through getRoot so the ViewBinding
   * contract is met.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind that has
   * already passed its null check, so none of them is null on a built binding.
   */
  @NonNull
  public final Group beforeSearchGroup;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final LinearLayout findBottomLayout;

  @NonNull
  public final ProgressBar findBottomProgressBar;

  @NonNull
  public final TextView findBottomTvLoadMore;

  /**
   * Three fields share the HistoryFlowLayout type and differ only by the id bind finds them with,
   * so swapping two ids in the layout would still bind without error.
   */
  @NonNull
  public final HistoryFlowLayout historyLayout;

  @NonNull
  public final HistoryFlowLayout hotSearchLayout;

  @NonNull
  public final TextView hotSearchText;

  @NonNull
  public final HistoryFlowLayout hotTypeLayout;

  @NonNull
  public final TextView hotTypeText;

  /**
   * The Group fields come from ConstraintLayout and are not parents of the views they cover.
   */
  @NonNull
  public final Group nullResultGroup;

  @NonNull
  public final ImageView nullResultImg;

  @NonNull
  public final TextView nullResultText;

  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final EditText searchContentEdit;

  @NonNull
  public final TextView searchHistoryText;

  @NonNull
  public final TextView searchText;

  /**
   * Private so that bind is the only way in, which keeps the not-null promise on every field; the
   * parameters follow the same order as the lookups in bind.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group beforeSearchGroup,
      @NonNull Barrier bottomBarrier, @NonNull ImageView btBack,
      @NonNull TextView clearHistoryText, @NonNull ImageView deleteIcon, @NonNull View dividerLine,
      @NonNull TextView feedBackText, @NonNull LinearLayout findBottomLayout,
      @NonNull ProgressBar findBottomProgressBar, @NonNull TextView findBottomTvLoadMore,
      @NonNull HistoryFlowLayout historyLayout, @NonNull HistoryFlowLayout hotSearchLayout,
      @NonNull TextView hotSearchText, @NonNull HistoryFlowLayout hotTypeLayout,
      @NonNull TextView hotTypeText, @NonNull Group nullResultGroup,
      @NonNull ImageView nullResultImg, @NonNull TextView nullResultText,
      @NonNull Group recommendGroup, @NonNull RecyclerView recommendRecyclerView,
      @NonNull TextView recommendText, @NonNull RecyclerView resultRecyclerView,
      @NonNull View searchBg, @NonNull EditText searchContentEdit,
      @NonNull TextView searchHistoryText, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.beforeSearchGroup = beforeSearchGroup;
    this.bottomBarrier = bottomBarrier;
    this.btBack = btBack;
    this.clearHistoryText = clearHistoryText;
    this.deleteIcon = deleteIcon;
    this.dividerLine = dividerLine;
    this.feedBackText = feedBackText;
    this.findBottomLayout = findBottomLayout;
    this.findBottomProgressBar = findBottomProgressBar;
    this.findBottomTvLoadMore = findBottomTvLoadMore;
    this.historyLayout = historyLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchText = hotSearchText;
    this.hotTypeLayout = hotTypeLayout;
    this.hotTypeText = hotTypeText;
    this.nullResultGroup = nullResultGroup;
    this.nullResultImg = nullResultImg;
    this.nullResultText = nullResultText;
    this.recommendGroup = recommendGroup;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendText = recommendText;
    this.resultRecyclerView = resultRecyclerView;
    this.searchBg = searchBg;
    this.searchContentEdit = searchContentEdit;
    this.searchHistoryText = searchHistoryText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance each time, typed as ConstraintLayout because bind casts it to
    // that type before construction.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing and the caller
    // must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params for the root, but
    // returns the inflated root itself rather than the parent, which is what bind needs to cast
    // and search.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so any lookup failure in bind leaves the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return below
    // and falling through to the throw.
    missingId: {
      // The id is stored before each lookup so that, on a break, it still holds the id of the view
      // that was not found.
      id = R.id.beforeSearchGroup;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the check.
      Group beforeSearchGroup = rootView.findViewById(id);
      if (beforeSearchGroup == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.clearHistoryText;
      TextView clearHistoryText = rootView.findViewById(id);
      if (clearHistoryText == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.feedBackText;
      TextView feedBackText = rootView.findViewById(id);
      if (feedBackText == null) {
        break missingId;
      }

      id = R.id.findBottomLayout;
      LinearLayout findBottomLayout = rootView.findViewById(id);
      if (findBottomLayout == null) {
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

      id = R.id.historyLayout;
      HistoryFlowLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchLayout;
      HistoryFlowLayout hotSearchLayout = rootView.findViewById(id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchText;
      TextView hotSearchText = rootView.findViewById(id);
      if (hotSearchText == null) {
        break missingId;
      }

      id = R.id.hotTypeLayout;
      HistoryFlowLayout hotTypeLayout = rootView.findViewById(id);
      if (hotTypeLayout == null) {
        break missingId;
      }

      id = R.id.hotTypeText;
      TextView hotTypeText = rootView.findViewById(id);
      if (hotTypeText == null) {
        break missingId;
      }

      id = R.id.nullResultGroup;
      Group nullResultGroup = rootView.findViewById(id);
      if (nullResultGroup == null) {
        break missingId;
      }

      id = R.id.nullResultImg;
      ImageView nullResultImg = rootView.findViewById(id);
      if (nullResultImg == null) {
        break missingId;
      }

      id = R.id.nullResultText;
      TextView nullResultText = rootView.findViewById(id);
      if (nullResultText == null) {
        break missingId;
      }

      id = R.id.recommendGroup;
      Group recommendGroup = rootView.findViewById(id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = rootView.findViewById(id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchContentEdit;
      EditText searchContentEdit = rootView.findViewById(id);
      if (searchContentEdit == null) {
        break missingId;
      }

      id = R.id.searchHistoryText;
      TextView searchHistoryText = rootView.findViewById(id);
      if (searchHistoryText == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every id was found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, beforeSearchGroup, bottomBarrier,
          btBack, clearHistoryText, deleteIcon, dividerLine, feedBackText, findBottomLayout,
          findBottomProgressBar, findBottomTvLoadMore, historyLayout, hotSearchLayout, hotSearchText,
          hotTypeLayout, hotTypeText, nullResultGroup, nullResultImg, nullResultText, recommendGroup,
          recommendRecyclerView, recommendText, resultRecyclerView, searchBg, searchContentEdit,
          searchHistoryText, searchText);
    }
    // Reached only through a break, so id names the first missing view in lookup order; for
    // example, if only searchBg were absent, every earlier lookup would pass and id would hold
    // R.id.searchBg.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, such as the package, type and
    // entry, of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
