/*
 * Gives typed access to the activity_personal_information layout: a LinearLayout root holding a
 * back button, a title, and profile container, text and image views. bind resolves all eighteen
 * children by id in field order and only then calls the private constructor, so a binding never
 * exists with a null field. The inflate overloads only create the view tree and delegate to bind.
 * A missing id ends in a NullPointerException naming it.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * flAutograph and flCity are LinearLayouts, while the other fl containers are FrameLayouts. Each
   * lookup's result is cast to its declared type, so these types must match the layout.
   */
  @NonNull
  public final LinearLayout flAutograph;

  @NonNull
  public final FrameLayout flAvatarFrame;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final LinearLayout flCity;

  @NonNull
  public final FrameLayout flConstellation;

  @NonNull
  public final FrameLayout flHeadPortrait;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flSex;

  @NonNull
  public final ImageView imageHeadFrame;

  /**
   * The lookup below casts to RoundImageView, so the layout must declare imageIcon as that class
   * rather than as a plain ImageView.
   */
  @NonNull
  public final RoundImageView imageIcon;

  @NonNull
  public final TextView textAutograph;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textConstellation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that have already been verified. Being private, it is reached only from bind,
   * which passes them in field order.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btBack, @NonNull LinearLayout flAutograph,
      @NonNull FrameLayout flAvatarFrame, @NonNull FrameLayout flBirthday,
      @NonNull LinearLayout flCity, @NonNull FrameLayout flConstellation,
      @NonNull FrameLayout flHeadPortrait, @NonNull FrameLayout flName, @NonNull FrameLayout flSex,
      @NonNull ImageView imageHeadFrame, @NonNull RoundImageView imageIcon,
      @NonNull TextView textAutograph, @NonNull TextView textBirthday, @NonNull TextView textCity,
      @NonNull TextView textConstellation, @NonNull TextView textName, @NonNull TextView textSex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.flAutograph = flAutograph;
    this.flAvatarFrame = flAvatarFrame;
    this.flBirthday = flBirthday;
    this.flCity = flCity;
    this.flConstellation = flConstellation;
    this.flHeadPortrait = flHeadPortrait;
    this.flName = flName;
    this.flSex = flSex;
    this.imageHeadFrame = imageHeadFrame;
    this.imageIcon = imageIcon;
    this.textAutograph = textAutograph;
    this.textBirthday = textBirthday;
    this.textCity = textCity;
    this.textConstellation = textConstellation;
    this.textName = textName;
    this.textSex = textSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root LinearLayout gets no layout params from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view stays the layout root. With true the
    // inflater would return the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When several ids are absent, only the earliest in this order is reported. For example, if
    // both textCity and tvTitle are missing, the exception names textCity and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.flAutograph;
      LinearLayout flAutograph = rootView.findViewById(id);
      if (flAutograph == null) {
        break missingId;
      }

      id = R.id.flAvatarFrame;
      FrameLayout flAvatarFrame = rootView.findViewById(id);
      if (flAvatarFrame == null) {
        break missingId;
      }

      id = R.id.flBirthday;
      FrameLayout flBirthday = rootView.findViewById(id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.flCity;
      LinearLayout flCity = rootView.findViewById(id);
      if (flCity == null) {
        break missingId;
      }

      id = R.id.flConstellation;
      FrameLayout flConstellation = rootView.findViewById(id);
      if (flConstellation == null) {
        break missingId;
      }

      id = R.id.flHeadPortrait;
      FrameLayout flHeadPortrait = rootView.findViewById(id);
      if (flHeadPortrait == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flSex;
      FrameLayout flSex = rootView.findViewById(id);
      if (flSex == null) {
        break missingId;
      }

      id = R.id.imageHeadFrame;
      ImageView imageHeadFrame = rootView.findViewById(id);
      if (imageHeadFrame == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      RoundImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textAutograph;
      TextView textAutograph = rootView.findViewById(id);
      if (textAutograph == null) {
        break missingId;
      }

      id = R.id.textBirthday;
      TextView textBirthday = rootView.findViewById(id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textConstellation;
      TextView textConstellation = rootView.findViewById(id);
      if (textConstellation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSex;
      TextView textSex = rootView.findViewById(id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point all eighteen children were found; the cast also needs the root itself to be
      // a LinearLayout.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, btBack, flAutograph,
          flAvatarFrame, flBirthday, flCity, flConstellation, flHeadPortrait, flName, flSex,
          imageHeadFrame, imageIcon, textAutograph, textBirthday, textCity, textConstellation,
          textName, textSex, tvTitle);
    }
    // Converts the id left by the failed lookup into a readable resource name, such as one ending
    // in id/textCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
