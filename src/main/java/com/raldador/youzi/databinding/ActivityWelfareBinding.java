/*
 * Binds the activity_welfare layout to a final field. Its only required view is an
 * ObservableScrollView under R.id.scrollViewWelfare. inflate builds the tree and passes its root
 * to bind, which throws NullPointerException naming that id if the view is absent, and which
 * requires the root to be a ConstraintLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ObservableScrollView;
import com.raldador.zgyjlxs.R;

public final class ActivityWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObservableScrollView scrollViewWelfare;

  private ActivityWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView scrollViewWelfare) {
    this.rootView = rootView;
    this.scrollViewWelfare = scrollViewWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the inflated root. A null parent with
    // attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break always leaves id equal to R.id.scrollViewWelfare, so that is
    // the only name the exception can carry.
    missingId: {
      id = R.id.scrollViewWelfare;
      ObservableScrollView scrollViewWelfare = rootView.findViewById(id);
      if (scrollViewWelfare == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWelfareBinding((ConstraintLayout) rootView, scrollViewWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
