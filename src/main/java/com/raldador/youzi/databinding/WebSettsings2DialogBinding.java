/*
 * Wraps the inflated web_settsings2_dialog layout so that callers reach its root LinearLayout, a
 * plain View, thirteen LinearLayout rows and a RecyclerView through final fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child by ID and calls the private constructor only once all of them are found. The
 * first missing child ends the lookup with a NullPointerException that names its ID.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class WebSettsings2DialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it receives to LinearLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the lookup in bind accepts whatever widget carries
   * frame_layout_view.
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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores the references.
   */
  private WebSettsings2DialogBinding(@NonNull LinearLayout rootView,
      @NonNull View frameLayoutView, @NonNull LinearLayout llAddDesktop,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llExitTheGame,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGameCircle,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llQqZoneShare, @NonNull LinearLayout llScreenRecording,
      @NonNull LinearLayout llScreenshot, @NonNull LinearLayout llViewFocalLength,
      @NonNull LinearLayout llWechatMoments, @NonNull LinearLayout llWxShare,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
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
   * Returns the same root instance on every call, the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a window or view.
   */
  @NonNull
  public static WebSettsings2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSettsings2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so the call returns
    // the layout root rather than the parent; parent is still passed so the root's layout params
    // are built for that container.
    View root = inflater.inflate(R.layout.web_settsings2_dialog, parent, false);
    // Attachment happens here instead, so attachToParent true needs a non-null parent, or addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout; findViewById searches the root and all
   * of its descendants.
   */
  @NonNull
  public static WebSettsings2DialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A missing view breaks out of this labeled block and skips the constructor. Checks run in the
    // order below, so if ll_copy_link and ll_more were both absent, id would still be
    // R.id.ll_copy_link when the message is built.
    missingId: {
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

      // Reached only after all fifteen lookups returned non-null views.
      return new WebSettsings2DialogBinding((LinearLayout) rootView, frameLayoutView, llAddDesktop,
          llCopyLink, llExitTheGame, llFeedback, llGameCircle, llMore, llQqShare, llQqZoneShare,
          llScreenRecording, llScreenshot, llViewFocalLength, llWechatMoments, llWxShare,
          recyclerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
