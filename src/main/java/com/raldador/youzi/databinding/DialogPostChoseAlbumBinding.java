/*
 * Binds the six views of the dialog_post_chose_album layout, three TextViews and three plain
 * Views, to typed final fields. Both inflate overloads route into bind, which verifies every id
 * under the root before the private constructor runs, so a returned binding never has a null
 * field. getRoot returns the root that bind received.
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

import com.raldador.zgyjlxs.R;

public final class DialogPostChoseAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSelImageAlbum;

  @NonNull
  public final TextView btSelVideoAlbum;

  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final View selAlbumBg;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private DialogPostChoseAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btSelImageAlbum, @NonNull TextView btSelVideoAlbum,
      @NonNull View divide1, @NonNull View divide2, @NonNull View selAlbumBg) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSelImageAlbum = btSelImageAlbum;
    this.btSelVideoAlbum = btSelVideoAlbum;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.selAlbumBg = selAlbumBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostChoseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostChoseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_chose_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostChoseAlbumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSelImageAlbum;
      TextView btSelImageAlbum = rootView.findViewById(id);
      if (btSelImageAlbum == null) {
        break missingId;
      }

      id = R.id.btSelVideoAlbum;
      TextView btSelVideoAlbum = rootView.findViewById(id);
      if (btSelVideoAlbum == null) {
        break missingId;
      }

      // The layout id here is divide_1 while the field is divide1, so search the layout for the
      // underscored name, not the field name.
      id = R.id.divide_1;
      View divide1 = rootView.findViewById(id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide_2;
      View divide2 = rootView.findViewById(id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.selAlbumBg;
      View selAlbumBg = rootView.findViewById(id);
      if (selAlbumBg == null) {
        break missingId;
      }

      // The root cast must succeed; a layout whose top element is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new DialogPostChoseAlbumBinding((ConstraintLayout) rootView, btCancel,
          btSelImageAlbum, btSelVideoAlbum, divide1, divide2, selAlbumBg);
    }
    // Example: if only selAlbumBg were absent, five lookups pass, the sixth breaks, and the
    // message names the selAlbumBg resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
