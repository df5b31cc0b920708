/*
 * Binds the activity_message_details layout, whose root is a LinearLayout, to typed fields, one of
 * which is itself a LayoutTitleOfActivityBinding for an included title section. bind finds each
 * view by id; for the included section it finds the container view first and then wraps it with
 * LayoutTitleOfActivityBinding.bind. Any missing view ends binding with a NullPointerException
 * naming that id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class ActivityMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding instead of a raw View, so the title section's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  private ActivityMessageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout,
      @NonNull TextView messageContent, @NonNull TextView messageTime,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      // Found as a plain View because it is only a container to be wrapped on the next step, not
      // used directly.
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // Wrapped before the later ids are checked, so any exception from the nested bind surfaces
      // before messageContent, messageTime and messageTitle are looked up.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.messageContent;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // The nested binding, not the container view, goes to the constructor, matching the field's
      // type.
      return new ActivityMessageDetailsBinding((LinearLayout) rootView, binding_activityTitleLayout,
          messageContent, messageTime, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
