/*
 * Binds the layout_web_act_close_hor tree, whose ConstraintLayout root is exposed twice, through
 * getRoot and as closeUIHor. bind looks up backRecHor, cons1 and the five TextViews tv1 to tv5. It
 * casts the root rather than looking it up, and throws with the name of the first missing id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Hor;
import com.raldador.zgyjlxs.R;

public final class LayoutWebActCloseHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GLLayout_RecMatrix_Back_Hor backRecHor;

  @NonNull
  public final ConstraintLayout closeUIHor;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private LayoutWebActCloseHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLLayout_RecMatrix_Back_Hor backRecHor, @NonNull ConstraintLayout closeUIHor,
      @NonNull ConstraintLayout cons1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.backRecHor = backRecHor;
    this.closeUIHor = closeUIHor;
    this.cons1 = cons1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebActCloseHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebActCloseHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent as the inflate root still lets it supply LayoutParams for the new view, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_web_act_close_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebActCloseHorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backRecHor;
      GLLayout_RecMatrix_Back_Hor backRecHor = rootView.findViewById(id);
      if (backRecHor == null) {
        break missingId;
      }

      // closeUIHor is the root itself, so no lookup or null check applies and id stays at
      // R.id.backRecHor. A root that is not a ConstraintLayout throws ClassCastException here,
      // before cons1 is searched.
      ConstraintLayout closeUIHor = (ConstraintLayout) rootView;

      id = R.id.cons1;
      // cons1 is a separate ConstraintLayout under the root; findViewById searches the whole
      // subtree, so it need not be a direct child.
      ConstraintLayout cons1 = rootView.findViewById(id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      // rootView and closeUIHor are passed as the same object, so the private root field and the
      // public closeUIHor field refer to one view.
      return new LayoutWebActCloseHorBinding((ConstraintLayout) rootView, backRecHor, closeUIHor,
          cons1, tv1, tv2, tv3, tv4, tv5);
    }
    // If tv3 is absent, for example, id equals R.id.tv3 here and the message ends in id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
