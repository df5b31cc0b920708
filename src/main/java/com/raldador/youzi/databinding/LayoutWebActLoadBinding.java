/*
 * Gives typed access to the views of the layout_web_act_load layout, whose root is a
 * RelativeLayout. inflate builds the tree and always defers to bind. bind looks up each required
 * child in field order and returns a binding only when all are present. It throws as soon as one
 * is absent. The fields are final and set once by the private constructor.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;

/**
 * 加载界面
 */
public final class LayoutWebActLoadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Not a child lookup: bind assigns the root here, so this field is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout loadingUI;

    @NonNull
    public final TextView loadingtext;

    @NonNull
    public final FrameLayout patchAdContainer;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tip2;

    private LayoutWebActLoadBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeBtn,
            @NonNull TextView gameName, @NonNull RoundImageView ivLogo, @NonNull ProgressBar loadingProgress,
            @NonNull RelativeLayout loadingUI, @NonNull TextView loadingtext, @NonNull FrameLayout patchAdContainer,
            @NonNull TextView tip, @NonNull TextView tip2) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.gameName = gameName;
        this.ivLogo = ivLogo;
        this.loadingProgress = loadingProgress;
        this.loadingUI = loadingUI;
        this.loadingtext = loadingtext;
        this.patchAdContainer = patchAdContainer;
        this.tip = tip;
        this.tip2 = tip2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebActLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebActLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment stays off so the returned view is the layout's own root. The parent is still
        // used for layout params. With attachToParent true, a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_web_act_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebActLoadBinding bind(@NonNull View rootView) {
        // Set before each search, so after a failed lookup it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.closeBtn;
            TextView closeBtn = (TextView) rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = (TextView) rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            RoundImageView ivLogo = (RoundImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // This id comes from another package's R class, not the app's own R. The layout's
            // progress bar must therefore use that id name.
            id = com.beizi.fusion.R.id.loading_progress;
            ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Cast from the root rather than looked up. A root that is not a RelativeLayout fails
            // here with a ClassCastException.
            RelativeLayout loadingUI = (RelativeLayout) rootView;

            id = R.id.loadingtext;
            TextView loadingtext = (TextView) rootView.findViewById(id);
            if (loadingtext == null) {
                break missingId;
            }

            id = R.id.patchAdContainer;
            FrameLayout patchAdContainer = (FrameLayout) rootView.findViewById(id);
            if (patchAdContainer == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tip2;
            TextView tip2 = (TextView) rootView.findViewById(id);
            if (tip2 == null) {
                break missingId;
            }

            return new LayoutWebActLoadBinding((RelativeLayout) rootView, closeBtn, gameName, ivLogo, loadingProgress,
                    loadingUI, loadingtext, patchAdContainer, tip, tip2);
        }
        // Only reached when a lookup breaks out of the block. It names the first missing view,
        // then throws a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
