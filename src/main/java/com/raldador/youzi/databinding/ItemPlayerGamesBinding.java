/*
 * Wraps one player-game card built from the item_player_games layout, with typed references to its
 * icon, name, play button and three number text views. Both inflate overloads create the view tree
 * and pass its root to bind. bind finds every child by id, and only then constructs the object, so
 * an instance never exists with a child missing.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class ItemPlayerGamesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ZoomButton appPlayButton;

  @NonNull
  public final TextView gameAdNum;

  @NonNull
  public final TextView gamePointNum;

  @NonNull
  public final TextView gameTimeNum;

  private ItemPlayerGamesBinding(@NonNull CardView rootView, @NonNull RoundImageView appIcon,
      @NonNull TextView appName, @NonNull ZoomButton appPlayButton, @NonNull TextView gameAdNum,
      @NonNull TextView gamePointNum, @NonNull TextView gameTimeNum) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPlayButton = appPlayButton;
    this.gameAdNum = gameAdNum;
    this.gamePointNum = gamePointNum;
    this.gameTimeNum = gameTimeNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root's layout_ attributes are not applied, so whoever adds it to a
    // container decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: with attach set, the inflater would return the parent instead of
    // the card, and bind would then search the wrong view. The parent still lets the card get
    // layout params, and must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_player_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerGamesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.appIcon;
      RoundImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appPlayButton;
      ZoomButton appPlayButton = rootView.findViewById(id);
      if (appPlayButton == null) {
        break missingId;
      }

      id = R.id.gameAdNum;
      TextView gameAdNum = rootView.findViewById(id);
      if (gameAdNum == null) {
        break missingId;
      }

      id = R.id.gamePointNum;
      TextView gamePointNum = rootView.findViewById(id);
      if (gamePointNum == null) {
        break missingId;
      }

      id = R.id.gameTimeNum;
      TextView gameTimeNum = rootView.findViewById(id);
      if (gameTimeNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root isn't a CardView fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemPlayerGamesBinding((CardView) rootView, appIcon, appName, appPlayButton,
          gameAdNum, gamePointNum, gameTimeNum);
    }
    // Example: if appIcon and appName are found but appPlayButton is not, id still holds
    // R.id.appPlayButton, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
