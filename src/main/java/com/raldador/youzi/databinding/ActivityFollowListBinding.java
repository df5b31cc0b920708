/*
 * Binds the follow-list screen layout. Its title bar is exposed as a nested binding, and its two
 * RecyclerViews, texts, icon and recommendation container as typed fields. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then hand the root to
 * bind. bind resolves the eight children in declaration order. On the first ID it cannot find, it
 * throws a NullPointerException naming that resource, so a partly built binding is never returned.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final ImageView change;

  @NonNull
  public final RecyclerView fansRecycler;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the title section already wrapped as its own binding, so callers use the fields of
   * activityTitleLayout rather than the raw included view.
   */
  private ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull ImageView change,
      @NonNull RecyclerView fansRecycler, @NonNull TextView followText,
      @NonNull TextView noRecord, @NonNull RecyclerView recommendRecycler,
      @NonNull RelativeLayout rlRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.change = change;
    this.fansRecycler = fansRecycler;
    this.followText = followText;
    this.noRecord = noRecord;
    this.recommendRecycler = recommendRecycler;
    this.rlRecommend = rlRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      // Looked up as a plain View because it is handed straight to
      // LayoutTitleOfActivityBinding.bind. The null check must come first so that call never
      // receives null.
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Anything it throws therefore
      // surfaces ahead of a missing-ID error for later views such as change.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.change;
      ImageView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.fansRecycler;
      RecyclerView fansRecycler = rootView.findViewById(id);
      if (fansRecycler == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recommendRecycler;
      RecyclerView recommendRecycler = rootView.findViewById(id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = rootView.findViewById(id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type makes this line
      // throw ClassCastException after all lookups have succeeded.
      return new ActivityFollowListBinding((LinearLayout) rootView, binding_activityTitleLayout,
          change, fansRecycler, followText, noRecord, recommendRecycler, rlRecommend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
