/*
 * Gives typed access to the views of the fragment_personal layout: a RecyclerView plus an
 * empty-state group made of a LinearLayout and two TextViews. inflate creates the tree and hands
 * it to bind. bind finds the four children in order and returns a holder only when all four exist;
 * otherwise it throws with the name of the first missing id. The root is expected to be a
 * FrameLayout.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNull;

  @NonNull
  public final TextView textPlayGame;

  private FragmentPersonalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNull,
      @NonNull RecyclerView recyclerView, @NonNull TextView textNull, @NonNull TextView textPlayGame) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.recyclerView = recyclerView;
    this.textNull = textNull;
    this.textPlayGame = textPlayGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the returned root is free-standing, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; a non-null parent only shapes the root's layout params, and
    // addView below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each search, so on a break it names the view that was absent; for
    // example, a missing text_null stops the lookups before text_play_game.
    missingId: {
      id = R.id.ll_null;
      // A view with the right id but the wrong class throws ClassCastException here instead of
      // taking the missing-view path.
      LinearLayout llNull = (LinearLayout) rootView.findViewById(id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_null;
      TextView textNull = (TextView) rootView.findViewById(id);
      if (textNull == null) {
        break missingId;
      }

      id = R.id.text_play_game;
      TextView textPlayGame = (TextView) rootView.findViewById(id);
      if (textPlayGame == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout fails at this
      // cast.
      return new FragmentPersonalBinding((FrameLayout) rootView, llNull, recyclerView, textNull,
          textPlayGame);
    }
    // Turns the failing int id into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
