/*
 * Wraps the root of the my_progress_dialog layout, which exposes no child views. inflate builds
 * the tree and bind only checks the root and casts it.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class MyProgressDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MyProgressDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is off so the layout root is returned. A null parent with attachToParent true
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.my_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyProgressDialogBinding bind(@NonNull View rootView) {
        // With no child lookups, this is bind's only check. A null root fails here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with a ClassCastException if the root is not a LinearLayout.
        return new MyProgressDialogBinding((LinearLayout) rootView);
    }
}
