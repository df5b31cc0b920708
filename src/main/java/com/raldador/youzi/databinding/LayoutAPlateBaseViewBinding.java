/*
 * Binds the layout_a_plate_base_view layout, a RelativeLayout holding a title section, a TextView
 * and a RecyclerView. bind finds the title section as a plain View and wraps it in its own
 * LayoutTitleOfPlateBinding, so callers reach its children through moduleTitleLayout. It then
 * looks up the text and the list, and the first missing id ends in a NullPointerException naming
 * it.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutAPlateBaseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleOfPlateBinding moduleTitleLayout;

  @NonNull
  public final TextView noRecord;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutAPlateBaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleOfPlateBinding moduleTitleLayout, @NonNull TextView noRecord,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moduleTitleLayout = moduleTitleLayout;
    this.noRecord = noRecord;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_a_plate_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAPlateBaseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moduleTitleLayout;
      View moduleTitleLayout = rootView.findViewById(id);
      if (moduleTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title view is found, so anything it throws propagates
      // before noRecord and recyclerView are checked.
      LayoutTitleOfPlateBinding binding_moduleTitleLayout = LayoutTitleOfPlateBinding.bind(moduleTitleLayout);

      id = R.id.noRecord;
      TextView noRecord = rootView.findViewById(id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed; a root of
      // another type then fails with ClassCastException.
      return new LayoutAPlateBaseViewBinding((RelativeLayout) rootView, binding_moduleTitleLayout,
          noRecord, recyclerView);
    }
    // For example, a layout without recyclerView leaves id at R.id.recyclerView, giving a message
    // that ends in package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
