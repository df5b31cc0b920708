/*
 * Holds typed references to the views of the activity_debris layout so callers avoid repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods or hands an
 * existing view tree to bind. Both paths end in bind, which finds each required child by id. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise builds an
 * instance through the private constructor. Every field is final and set once, so an instance
 * reflects only the tree it was bound to.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.StrokeTextView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete field set.
 */
public final class ActivityDebrisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ZoomButton btBack;

  @NonNull
  public final TextView btDebrisRuler;

  @NonNull
  public final ZoomButton btDoDebrisTask;

  @NonNull
  public final ZoomButton btReceive;

  @NonNull
  public final ImageView debrisFgIv;

  @NonNull
  public final View debrisMatrixBg;

  @NonNull
  public final CheckBox debrisNumSw;

  @NonNull
  public final RecyclerView debrisRecyclerView;

  @NonNull
  public final View debrisTaskBg;

  @NonNull
  public final View debrisTaskProgressBg;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout rather than to a view of its own.
   */
  @NonNull
  public final Group giftNumGroup;

  @NonNull
  public final View giftNumImg0;

  @NonNull
  public final View giftNumImg1;

  @NonNull
  public final StrokeTextView giftNumTv;

  @NonNull
  public final RecyclerView giftsRecyclerView;

  @NonNull
  public final ImageView ivTipClickHand;

  @NonNull
  public final ProgressBar progressBarDebrisTask;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final View switchLeft;

  /**
   * Also a ConstraintLayout Group; change the visibility of its referenced views through it as a
   * unit.
   */
  @NonNull
  public final Group taskGroup;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View topPaddingView;

  @NonNull
  public final TextView tvDebrisTaskDes;

  @NonNull
  public final View tvSimpleRuler;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references and checks nothing.
   */
  private ActivityDebrisBinding(@NonNull ConstraintLayout root, @NonNull ZoomButton btBack,
      @NonNull TextView btDebrisRuler, @NonNull ZoomButton btDoDebrisTask,
      @NonNull ZoomButton btReceive, @NonNull ImageView debrisFgIv,
      @NonNull View debrisMatrixBg, @NonNull CheckBox debrisNumSw,
      @NonNull RecyclerView debrisRecyclerView, @NonNull View debrisTaskBg,
      @NonNull View debrisTaskProgressBg, @NonNull Group giftNumGroup,
      @NonNull View giftNumImg0, @NonNull View giftNumImg1, @NonNull StrokeTextView giftNumTv,
      @NonNull RecyclerView giftsRecyclerView, @NonNull ImageView ivTipClickHand,
      @NonNull ProgressBar progressBarDebrisTask, @NonNull TextView progressTv,
      @NonNull View switchLeft, @NonNull Group taskGroup, @NonNull TextView text,
      @NonNull ImageView titleImg, @NonNull View topPaddingView,
      @NonNull TextView tvDebrisTaskDes, @NonNull View tvSimpleRuler) {
    this.root = root;
    this.btBack = btBack;
    this.btDebrisRuler = btDebrisRuler;
    this.btDoDebrisTask = btDoDebrisTask;
    this.btReceive = btReceive;
    this.debrisFgIv = debrisFgIv;
    this.debrisMatrixBg = debrisMatrixBg;
    this.debrisNumSw = debrisNumSw;
    this.debrisRecyclerView = debrisRecyclerView;
    this.debrisTaskBg = debrisTaskBg;
    this.debrisTaskProgressBg = debrisTaskProgressBg;
    this.giftNumGroup = giftNumGroup;
    this.giftNumImg0 = giftNumImg0;
    this.giftNumImg1 = giftNumImg1;
    this.giftNumTv = giftNumTv;
    this.giftsRecyclerView = giftsRecyclerView;
    this.ivTipClickHand = ivTipClickHand;
    this.progressBarDebrisTask = progressBarDebrisTask;
    this.progressTv = progressTv;
    this.switchLeft = switchLeft;
    this.taskGroup = taskGroup;
    this.text = text;
    this.titleImg = titleImg;
    this.topPaddingView = topPaddingView;
    this.tvDebrisTaskDes = tvDebrisTaskDes;
    this.tvSimpleRuler = tvSimpleRuler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not any parent; with attachToParent true this is the child
    // that was added to the parent.
    return root;
  }

  @NonNull
  public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // must cast to ConstraintLayout; the parent, if given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_debris, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebrisBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, and the success path
    // returns from inside, so reaching the end of the block always means a required view was
    // missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; checks run in field order and stop at the first missing view.
      id = R.id.btBack;
      ZoomButton btBack = (ZoomButton) rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDebrisRuler;
      TextView btDebrisRuler = (TextView) rootView.findViewById(id);
      if (btDebrisRuler == null) {
        break missingId;
      }

      id = R.id.btDoDebrisTask;
      ZoomButton btDoDebrisTask = (ZoomButton) rootView.findViewById(id);
      if (btDoDebrisTask == null) {
        break missingId;
      }

      id = R.id.btReceive;
      ZoomButton btReceive = (ZoomButton) rootView.findViewById(id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.debrisFgIv;
      ImageView debrisFgIv = (ImageView) rootView.findViewById(id);
      if (debrisFgIv == null) {
        break missingId;
      }

      id = R.id.debrisMatrixBg;
      View debrisMatrixBg = rootView.findViewById(id);
      if (debrisMatrixBg == null) {
        break missingId;
      }

      id = R.id.debrisNumSw;
      CheckBox debrisNumSw = (CheckBox) rootView.findViewById(id);
      if (debrisNumSw == null) {
        break missingId;
      }

      id = R.id.debrisRecyclerView;
      RecyclerView debrisRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (debrisRecyclerView == null) {
        break missingId;
      }

      id = R.id.debris_task_bg;
      View debrisTaskBg = rootView.findViewById(id);
      if (debrisTaskBg == null) {
        break missingId;
      }

      id = R.id.debris_task_progress_bg;
      View debrisTaskProgressBg = rootView.findViewById(id);
      if (debrisTaskProgressBg == null) {
        break missingId;
      }

      id = R.id.giftNumGroup;
      Group giftNumGroup = (Group) rootView.findViewById(id);
      if (giftNumGroup == null) {
        break missingId;
      }

      id = R.id.giftNumImg0;
      View giftNumImg0 = rootView.findViewById(id);
      if (giftNumImg0 == null) {
        break missingId;
      }

      id = R.id.giftNumImg1;
      View giftNumImg1 = rootView.findViewById(id);
      if (giftNumImg1 == null) {
        break missingId;
      }

      id = R.id.giftNumTv;
      StrokeTextView giftNumTv = (StrokeTextView) rootView.findViewById(id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.giftsRecyclerView;
      RecyclerView giftsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (giftsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivTipClickHand;
      ImageView ivTipClickHand = (ImageView) rootView.findViewById(id);
      if (ivTipClickHand == null) {
        break missingId;
      }

      id = R.id.progressBarDebrisTask;
      ProgressBar progressBarDebrisTask = (ProgressBar) rootView.findViewById(id);
      if (progressBarDebrisTask == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.switchLeft;
      View switchLeft = rootView.findViewById(id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.taskGroup;
      Group taskGroup = (Group) rootView.findViewById(id);
      if (taskGroup == null) {
        break missingId;
      }

      // This one id comes from another package's R class rather than the app's own R; it must
      // still resolve to a view inside this layout or bind fails here.
      id = com.beizi.ad.R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = (ImageView) rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.topPaddingView;
      View topPaddingView = rootView.findViewById(id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.tvDebrisTaskDes;
      TextView tvDebrisTaskDes = (TextView) rootView.findViewById(id);
      if (tvDebrisTaskDes == null) {
        break missingId;
      }

      id = R.id.tvSimpleRuler;
      View tvSimpleRuler = rootView.findViewById(id);
      if (tvSimpleRuler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than the missing-view error if rootView is
      // not a ConstraintLayout.
      return new ActivityDebrisBinding((ConstraintLayout) rootView, btBack, btDebrisRuler,
          btDoDebrisTask, btReceive, debrisFgIv, debrisMatrixBg, debrisNumSw, debrisRecyclerView,
          debrisTaskBg, debrisTaskProgressBg, giftNumGroup, giftNumImg0, giftNumImg1, giftNumTv,
          giftsRecyclerView, ivTipClickHand, progressBarDebrisTask, progressTv, switchLeft,
          taskGroup, text, titleImg, topPaddingView, tvDebrisTaskDes, tvSimpleRuler);
    }
    // Turns the numeric id into its resource name for the message; if btBack, btDebrisRuler and
    // btDoDebrisTask are found but btReceive is not, id still equals R.id.btReceive and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding with all fields
    // populated or an exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
