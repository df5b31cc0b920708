/*
 * Gives typed access to the views of the layout_web_act_fudai layout, so callers never look them
 * up by id themselves. Each inflate method builds the view tree and passes its root to bind. bind
 * finds every required child, and the private constructor stores them in final fields. A binding
 * is returned only when all listed children exist, so callers can use each field without a null
 * check.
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
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class LayoutWebActFudaiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btGameForum;

    @NonNull
    public final TextView btStartCapture;

    @NonNull
    public final TextView btStartRecord;

    @NonNull
    public final View fudaiBg;

    /**
     * This is the same object that getRoot returns, not a separate child. bind fills it by casting
     * the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout fudaiRootLayout;

    @NonNull
    public final Group groupHongbao2;

    @NonNull
    public final ImageView hongbao2;

    @NonNull
    public final View hongbao2Bg;

    @NonNull
    public final TextView hongbao2Tv;

    private LayoutWebActFudaiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btGameForum,
            @NonNull TextView btStartCapture, @NonNull TextView btStartRecord, @NonNull View fudaiBg,
            @NonNull ConstraintLayout fudaiRootLayout, @NonNull Group groupHongbao2, @NonNull ImageView hongbao2,
            @NonNull View hongbao2Bg, @NonNull TextView hongbao2Tv) {
        this.rootView = rootView;
        this.btGameForum = btGameForum;
        this.btStartCapture = btStartCapture;
        this.btStartRecord = btStartRecord;
        this.fudaiBg = fudaiBg;
        this.fudaiRootLayout = fudaiRootLayout;
        this.groupHongbao2 = groupHongbao2;
        this.hongbao2 = hongbao2;
        this.hongbao2Bg = hongbao2Bg;
        this.hongbao2Tv = hongbao2Tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebActFudaiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebActFudaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always runs with attachment off, so the returned root is the layout's own root
        // rather than the parent. The parent still supplies layout params. The view is added
        // afterwards when requested. If attachToParent is true and parent is null, the next line
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_web_act_fudai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebActFudaiBinding bind(@NonNull View rootView) {
        // Each step writes the id before its search. After a break, this variable therefore names
        // exactly the view that was absent.
        int id;
        // A break leaves this block and falls to the error path below. Lookups run in field order,
        // so only the first missing view is reported.
        missingId: {
            id = R.id.btGameForum;
            TextView btGameForum = (TextView) rootView.findViewById(id);
            if (btGameForum == null) {
                break missingId;
            }

            id = R.id.btStartCapture;
            TextView btStartCapture = (TextView) rootView.findViewById(id);
            if (btStartCapture == null) {
                break missingId;
            }

            id = R.id.btStartRecord;
            TextView btStartRecord = (TextView) rootView.findViewById(id);
            if (btStartRecord == null) {
                break missingId;
            }

            id = R.id.fudaiBg;
            View fudaiBg = rootView.findViewById(id);
            if (fudaiBg == null) {
                break missingId;
            }

            // The root fills this field. If the root is not a ConstraintLayout, this cast fails
            // with a ClassCastException.
            ConstraintLayout fudaiRootLayout = (ConstraintLayout) rootView;

            id = R.id.groupHongbao2;
            Group groupHongbao2 = (Group) rootView.findViewById(id);
            if (groupHongbao2 == null) {
                break missingId;
            }

            id = R.id.hongbao2;
            ImageView hongbao2 = (ImageView) rootView.findViewById(id);
            if (hongbao2 == null) {
                break missingId;
            }

            id = R.id.hongbao2_bg;
            View hongbao2Bg = rootView.findViewById(id);
            if (hongbao2Bg == null) {
                break missingId;
            }

            id = R.id.hongbao2Tv;
            TextView hongbao2Tv = (TextView) rootView.findViewById(id);
            if (hongbao2Tv == null) {
                break missingId;
            }

            return new LayoutWebActFudaiBinding((ConstraintLayout) rootView, btGameForum, btStartCapture,
                    btStartRecord, fudaiBg, fudaiRootLayout, groupHongbao2, hongbao2, hongbao2Bg, hongbao2Tv);
        }
        // Converts the numeric id into its resource name, so the message names the layout entry
        // that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
