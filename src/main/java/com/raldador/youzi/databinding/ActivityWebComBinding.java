/*
 * Binds the activity_web_com layout to final fields. The layout has a title include, bound through
 * LayoutTitleOfActivityBinding, a progress bar and a container, and its RelativeLayout root is
 * exposed both by getRoot and as webRootView. inflate builds the tree and hands the root to bind.
 * bind checks each required id in order and throws NullPointerException naming the first one
 * missing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityWebComBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final ProgressBar progressBarWebCom;

  /**
   * The same RelativeLayout as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout webRootView;

  @NonNull
  public final RelativeLayout webViewContainer;

  private ActivityWebComBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout,
      @NonNull ProgressBar progressBarWebCom, @NonNull RelativeLayout webRootView,
      @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.progressBarWebCom = progressBarWebCom;
    this.webRootView = webRootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens through addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebComBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // Runs only once the include's root exists. The nested bind checks the include's own ids and
      // can throw before progressBarWebCom is looked up.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.progressBarWebCom;
      ProgressBar progressBarWebCom = rootView.findViewById(id);
      if (progressBarWebCom == null) {
        break missingId;
      }

      // The cast runs before webViewContainer is searched, so a root of another type fails with
      // ClassCastException even when the later ids exist.
      RelativeLayout webRootView = (RelativeLayout) rootView;

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivityWebComBinding((RelativeLayout) rootView, binding_activityTitleLayout,
          progressBarWebCom, webRootView, webViewContainer);
    }
    // Only reached by a break. id then holds the failing lookup, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
