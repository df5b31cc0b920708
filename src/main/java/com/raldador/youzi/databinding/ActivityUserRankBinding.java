/*
 * Binds the views of the activity_user_rank layout to typed fields, so callers can reach them
 * without repeating lookups. A caller gets an instance from inflate, which builds the view tree
 * and hands its root to bind, or calls bind directly on a tree that already exists. bind resolves
 * every required id under the root. It fails with a NullPointerException naming the first id that
 * is absent. Two of the ids lead to the bindings of included layouts rather than to plain views.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, so
 * bind and inflate are the only ways to obtain one.
 */
public final class ActivityUserRankBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout with any
   * other root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goBack;

  /**
   * Holds the binding of the include found under R.id.infoLayout rather than the raw view, so the
   * views inside that include are reached through its own fields.
   */
  @NonNull
  public final LayoutMyRankInfo2Binding infoLayout;

  /**
   * Same pattern as infoLayout, for the include under R.id.lastRankLayout.
   */
  @NonNull
  public final LayoutMyLastRankBinding lastRankLayout;

  @NonNull
  public final RecyclerView lastRankRecycler;

  @NonNull
  public final Group lastWeekGroup;

  @NonNull
  public final View lastWeekLine;

  @NonNull
  public final TextView lastWeekRank;

  @NonNull
  public final Group noRankGroup;

  @NonNull
  public final ImageView noRankImg;

  @NonNull
  public final TextView noRankText;

  @NonNull
  public final TextView operateNotice;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final View thisWeekLine;

  @NonNull
  public final TextView thisWeekRank;

  /**
   * Private, so every instance has passed the checks in bind first. The constructor only stores
   * references and validates nothing itself.
   */
  private ActivityUserRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goBack,
      @NonNull LayoutMyRankInfo2Binding infoLayout, @NonNull LayoutMyLastRankBinding lastRankLayout,
      @NonNull RecyclerView lastRankRecycler, @NonNull Group lastWeekGroup,
      @NonNull View lastWeekLine, @NonNull TextView lastWeekRank, @NonNull Group noRankGroup,
      @NonNull ImageView noRankImg, @NonNull TextView noRankText, @NonNull TextView operateNotice,
      @NonNull RecyclerView rankRecyclerView, @NonNull View thisWeekLine,
      @NonNull TextView thisWeekRank) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.infoLayout = infoLayout;
    this.lastRankLayout = lastRankLayout;
    this.lastRankRecycler = lastRankRecycler;
    this.lastWeekGroup = lastWeekGroup;
    this.lastWeekLine = lastWeekLine;
    this.lastWeekRank = lastWeekRank;
    this.noRankGroup = noRankGroup;
    this.noRankImg = noRankImg;
    this.noRankText = noRankText;
    this.operateNotice = operateNotice;
    this.rankRecyclerView = rankRecyclerView;
    this.thisWeekLine = thisWeekLine;
    this.thisWeekRank = thisWeekRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container. Use
   * the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root gets layout parameters that suit it.
    // Attaching is always deferred to addView below, so bind receives the inflated root itself in
    // both cases.
    View root = inflater.inflate(R.layout.activity_user_rank, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether it was inflated here or by
   * other code. findViewById searches the whole subtree below the root, not just its direct
   * children.
   */
  @NonNull
  public static ActivityUserRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // naming the missing view. Example: if goBack is found but infoLayout is absent, id still
    // equals R.id.infoLayout at the break, and the exception message carries that resource's name.
    missingId: {
      id = R.id.goBack;
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      View infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      // Runs only after the include's root is confirmed present. LayoutMyRankInfo2Binding.bind may
      // throw for a view missing inside the include before any of the remaining views here are
      // checked.
      LayoutMyRankInfo2Binding binding_infoLayout = LayoutMyRankInfo2Binding.bind(infoLayout);

      id = R.id.lastRankLayout;
      View lastRankLayout = rootView.findViewById(id);
      if (lastRankLayout == null) {
        break missingId;
      }
      LayoutMyLastRankBinding binding_lastRankLayout = LayoutMyLastRankBinding.bind(lastRankLayout);

      id = R.id.lastRankRecycler;
      RecyclerView lastRankRecycler = rootView.findViewById(id);
      if (lastRankRecycler == null) {
        break missingId;
      }

      id = R.id.lastWeekGroup;
      Group lastWeekGroup = rootView.findViewById(id);
      if (lastWeekGroup == null) {
        break missingId;
      }

      id = R.id.lastWeekLine;
      View lastWeekLine = rootView.findViewById(id);
      if (lastWeekLine == null) {
        break missingId;
      }

      id = R.id.lastWeekRank;
      TextView lastWeekRank = rootView.findViewById(id);
      if (lastWeekRank == null) {
        break missingId;
      }

      id = R.id.noRankGroup;
      Group noRankGroup = rootView.findViewById(id);
      if (noRankGroup == null) {
        break missingId;
      }

      id = R.id.noRankImg;
      ImageView noRankImg = rootView.findViewById(id);
      if (noRankImg == null) {
        break missingId;
      }

      id = R.id.noRankText;
      TextView noRankText = rootView.findViewById(id);
      if (noRankText == null) {
        break missingId;
      }

      id = R.id.operateNotice;
      TextView operateNotice = rootView.findViewById(id);
      if (operateNotice == null) {
        break missingId;
      }

      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = rootView.findViewById(id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.thisWeekLine;
      View thisWeekLine = rootView.findViewById(id);
      if (thisWeekLine == null) {
        break missingId;
      }

      id = R.id.thisWeekRank;
      TextView thisWeekRank = rootView.findViewById(id);
      if (thisWeekRank == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast happens here, after the
      // lookups, so a wrong root type surfaces only when every id is present.
      return new ActivityUserRankBinding((ConstraintLayout) rootView, goBack, binding_infoLayout,
          binding_lastRankLayout, lastRankRecycler, lastWeekGroup, lastWeekLine, lastWeekRank,
          noRankGroup, noRankImg, noRankText, operateNotice, rankRecyclerView, thisWeekLine,
          thisWeekRank);
    }
    // Reachable only through a break, so id holds the failing id. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
