/*
 * Binds the web_settsings_dialog layout, exposing its root LinearLayout and, as final fields, a
 * ConstraintLayout and a FrameLayout with adContainer IDs, a plain View, thirteen LinearLayout
 * rows and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind.
 * bind fetches each child by ID in a fixed order and constructs the object only when every child
 * exists. Otherwise it throws a NullPointerException that names the first ID it could not find.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class WebSettsingsDialogBinding implements ViewBinding {
  /**
   * Available only through getRoot; it is set from the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerBg;

  @NonNull
  public final FrameLayout adContainerGameExit;

  /**
   * Declared as View rather than a subclass, so frame_layout_view may be any widget type in the
   * layout.
   */
  @NonNull
  public final View frameLayoutView;

  @NonNull
  public final LinearLayout llAddDesktop;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llExitTheGame;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGameCircle;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llQqZoneShare;

  @NonNull
  public final LinearLayout llScreenRecording;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final LinearLayout llViewFocalLength;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this constructor, after all seventeen references have been checked for null.
   */
  private WebSettsingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainerBg, @NonNull FrameLayout adContainerGameExit,
      @NonNull View frameLayoutView, @NonNull LinearLayout llAddDesktop,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llExitTheGame,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGameCircle,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llQqZoneShare, @NonNull LinearLayout llScreenRecording,
      @NonNull LinearLayout llScreenshot, @NonNull LinearLayout llViewFocalLength,
      @NonNull LinearLayout llWechatMoments, @NonNull LinearLayout llWxShare,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainerBg = adContainerBg;
    this.adContainerGameExit = adContainerGameExit;
    this.frameLayoutView = frameLayoutView;
    this.llAddDesktop = llAddDesktop;
    this.llCopyLink = llCopyLink;
    this.llExitTheGame = llExitTheGame;
    this.llFeedback = llFeedback;
    this.llGameCircle = llGameCircle;
    this.llMore = llMore;
    this.llQqShare = llQqShare;
    this.llQqZoneShare = llQqZoneShare;
    this.llScreenRecording = llScreenRecording;
    this.llScreenshot = llScreenshot;
    this.llViewFocalLength = llViewFocalLength;
    this.llWechatMoments = llWechatMoments;
    this.llWxShare = llWxShare;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root that bind received, unchanged, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no container-specific
   * layout params.
   */
  @NonNull
  public static WebSettsingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSettsingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the return value is the layout root rather than the
    // parent. The parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.web_settsings_dialog, parent, false);
    // Adding the view by hand means attachToParent true is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and checks that each required child exists
   * somewhere beneath it.
   */
  @NonNull
  public static WebSettsingsDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      // The two adContainer lookups come first, so if either is missing the error names it even
      // when later IDs are also absent.
      id = R.id.adContainerBg;
      // findViewById is generic, and its result is cast to ConstraintLayout on assignment; a view
      // with this ID but another type throws ClassCastException here before the null check runs.
      ConstraintLayout adContainerBg = rootView.findViewById(id);
      if (adContainerBg == null) {
        break missingId;
      }

      id = R.id.adContainerGameExit;
      // The same applies to FrameLayout; because ConstraintLayout is not a FrameLayout, the two
      // containers cannot swap types in the layout.
      FrameLayout adContainerGameExit = rootView.findViewById(id);
      if (adContainerGameExit == null) {
        break missingId;
      }

      id = R.id.frame_layout_view;
      View frameLayoutView = rootView.findViewById(id);
      if (frameLayoutView == null) {
        break missingId;
      }

      id = R.id.ll_add_desktop;
      LinearLayout llAddDesktop = rootView.findViewById(id);
      if (llAddDesktop == null) {
        break missingId;
      }

      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_exit_the_game;
      LinearLayout llExitTheGame = rootView.findViewById(id);
      if (llExitTheGame == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_game_circle;
      LinearLayout llGameCircle = rootView.findViewById(id);
      if (llGameCircle == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qq_share;
      LinearLayout llQqShare = rootView.findViewById(id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_qq_zone_share;
      LinearLayout llQqZoneShare = rootView.findViewById(id);
      if (llQqZoneShare == null) {
        break missingId;
      }

      id = R.id.ll_screen_recording;
      LinearLayout llScreenRecording = rootView.findViewById(id);
      if (llScreenRecording == null) {
        break missingId;
      }

      id = R.id.ll_screenshot;
      LinearLayout llScreenshot = rootView.findViewById(id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_view_focal_length;
      LinearLayout llViewFocalLength = rootView.findViewById(id);
      if (llViewFocalLength == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayout llWechatMoments = rootView.findViewById(id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = rootView.findViewById(id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after seventeen successful lookups. The arguments must follow the
      // constructor's parameter order, since a swap between the many LinearLayout arguments would
      // still compile.
      return new WebSettsingsDialogBinding((LinearLayout) rootView, adContainerBg,
          adContainerGameExit, frameLayoutView, llAddDesktop, llCopyLink, llExitTheGame, llFeedback,
          llGameCircle, llMore, llQqShare, llQqZoneShare, llScreenRecording, llScreenshot,
          llViewFocalLength, llWechatMoments, llWxShare, recyclerView);
    }
    // If the ID has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of the message below being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
