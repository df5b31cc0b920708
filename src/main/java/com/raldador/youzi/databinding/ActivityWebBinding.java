/*
 * Binds the activity_web layout and exposes its views, plus the bindings of two included layouts,
 * through final fields. inflate creates the view tree and passes its root to bind. bind looks up
 * each required id in turn and wraps the included gamemenuBackground and loadingUI views in their
 * own bindings. It throws NullPointerException naming the first id that is absent. The FrameLayout
 * root is exposed both by getRoot and as webRootView.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.AdsorptionView;
import com.raldador.zgyjlxs.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * The same object as webRootView, because bind passes the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsorptionView adView;

  @NonNull
  public final FrameLayout expressContainer;

  /**
   * Binding for the include under R.id.gamemenuBackground. Views inside that include are reached
   * through its fields.
   */
  @NonNull
  public final LayoutWebActFloatBtBinding gamemenuBackground;

  @NonNull
  public final LayoutWebActLoadBinding loadingUI;

  @NonNull
  public final ImageView shilingtip;

  /**
   * Not looked up by id: bind assigns the root itself, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout webRootView;

  @NonNull
  public final RelativeLayout webViewContainer;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull AdsorptionView adView,
      @NonNull FrameLayout expressContainer,
      @NonNull LayoutWebActFloatBtBinding gamemenuBackground,
      @NonNull LayoutWebActLoadBinding loadingUI, @NonNull ImageView shilingtip,
      @NonNull FrameLayout webRootView, @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.expressContainer = expressContainer;
    this.gamemenuBackground = gamemenuBackground;
    this.loadingUI = loadingUI;
    this.shilingtip = shilingtip;
    this.webRootView = webRootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the root's layout parameters match the parent, while attaching
    // is left to addView below. addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run in field order. On the first null, id keeps that view's id for the message
      // built after the block.
      id = R.id.ad_view;
      AdsorptionView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.gamemenuBackground;
      View gamemenuBackground = rootView.findViewById(id);
      if (gamemenuBackground == null) {
        break missingId;
      }
      // Bound only after its root is found. LayoutWebActFloatBtBinding.bind may throw for an id
      // missing inside the include before the later views here are checked.
      LayoutWebActFloatBtBinding binding_gamemenuBackground = LayoutWebActFloatBtBinding.bind(gamemenuBackground);

      id = R.id.loadingUI;
      View loadingUI = rootView.findViewById(id);
      if (loadingUI == null) {
        break missingId;
      }
      // Same pattern for the include under R.id.loadingUI. Its own bind runs before shilingtip and
      // webViewContainer are searched.
      LayoutWebActLoadBinding binding_loadingUI = LayoutWebActLoadBinding.bind(loadingUI);

      id = R.id.shilingtip;
      ImageView shilingtip = rootView.findViewById(id);
      if (shilingtip == null) {
        break missingId;
      }

      // webRootView is the root itself rather than a lookup, so it needs no null check. A root
      // that is not a FrameLayout throws ClassCastException here, before webViewContainer is
      // searched.
      FrameLayout webRootView = (FrameLayout) rootView;

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((FrameLayout) rootView, adView, expressContainer,
          binding_gamemenuBackground, binding_loadingUI, shilingtip, webRootView, webViewContainer);
    }
    // Reached only by a break, with id set to the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
