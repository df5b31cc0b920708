/*
 * Maps the activity_account_serial layout's views to typed fields: a nested title section, label
 * and serialTitle texts, a noRecord text, a RecyclerView, a tvMyCash text, and three postBottom
 * views (a LinearLayout, a ProgressBar and a load-more text). inflate creates the tree from that
 * layout and passes its root to bind. bind resolves nine IDs in order inside a labeled block and
 * throws a NullPointerException carrying the resource name of the first ID that returns null.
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

public final class ActivityAccountSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleOfActivityBinding activityTitleLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noRecord;

  /**
   * The three postBottom fields are bound separately; bind only checks that each ID exists
   * somewhere under the root, not how they nest.
   */
  @NonNull
  public final LinearLayout postBottomLayout;

  @NonNull
  public final ProgressBar postBottomProgressBar;

  @NonNull
  public final TextView postBottomTvLoadMore;

  /**
   * Bound as a RecyclerView only; callers must give it an adapter and a layout manager before it
   * shows items.
   */
  @NonNull
  public final RecyclerView serialRecycleView;

  @NonNull
  public final TextView serialTitle;

  @NonNull
  public final TextView tvMyCash;

  private ActivityAccountSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleOfActivityBinding activityTitleLayout, @NonNull TextView label,
      @NonNull TextView noRecord, @NonNull LinearLayout postBottomLayout,
      @NonNull ProgressBar postBottomProgressBar, @NonNull TextView postBottomTvLoadMore,
      @NonNull RecyclerView serialRecycleView, @NonNull TextView serialTitle,
      @NonNull TextView tvMyCash) {
    this.rootView = rootView;
    this.activityTitleLayout = activityTitleLayout;
    this.label = label;
    this.noRecord = noRecord;
    this.postBottomLayout = postBottomLayout;
    this.postBottomProgressBar = postBottomProgressBar;
    this.postBottomTvLoadMore = postBottomTvLoadMore;
    this.serialRecycleView = serialRecycleView;
    this.serialTitle = serialTitle;
    this.tvMyCash = tvMyCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_serial, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityTitleLayout;
      View activityTitleLayout = rootView.findViewById(id);
      if (activityTitleLayout == null) {
        break missingId;
      }
      // Wraps the found title view in its own binding so its children are reached through typed
      // fields.
      LayoutTitleOfActivityBinding binding_activityTitleLayout = LayoutTitleOfActivityBinding.bind(activityTitleLayout);

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noRecord;
      TextView noRecord = (TextView) rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.postBottomLayout;
      // Because of this cast, the layout must declare postBottomLayout as a LinearLayout or a
      // subclass of it.
      LinearLayout postBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (postBottomLayout == null) {
        break missingId;
      }

      id = R.id.postBottomProgressBar;
      ProgressBar postBottomProgressBar = (ProgressBar) rootView.findViewById(id);
      if (postBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.postBottomTvLoadMore;
      TextView postBottomTvLoadMore = (TextView) rootView.findViewById(id);
      if (postBottomTvLoadMore == null) {
        break missingId;
      }

      id = R.id.serialRecycleView;
      RecyclerView serialRecycleView = (RecyclerView) rootView.findViewById(id);
      if (serialRecycleView == null) {
        break missingId;
      }

      id = R.id.serialTitle;
      TextView serialTitle = (TextView) rootView.findViewById(id);
      if (serialTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCash;
      TextView tvMyCash = (TextView) rootView.findViewById(id);
      if (tvMyCash == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind on any other root type fails with
      // ClassCastException after all lookups succeed.
      return new ActivityAccountSerialBinding((ConstraintLayout) rootView, binding_activityTitleLayout,
          label, noRecord, postBottomLayout, postBottomProgressBar, postBottomTvLoadMore,
          serialRecycleView, serialTitle, tvMyCash);
    }
    // Reached only by a break, with id still set to the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
