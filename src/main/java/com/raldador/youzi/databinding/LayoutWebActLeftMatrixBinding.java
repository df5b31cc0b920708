/*
 * Gives typed access to the views of the layout_web_act_left_matrix layout, whose root is a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind looks up each required child
 * by id and hands all of them, plus the root, to the private constructor. The constructor keeps
 * them in final fields. No instance exists unless every listed view was found, and the fields
 * never change after construction.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.BubbleTextView;
import com.raldador.youzi.widget.ShakeRedPoint;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutWebActLeftMatrixBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Barrier and the two Group fields are ConstraintLayout helpers. They extend View, so they sit
     * in the tree and are found by id like ordinary children.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final ImageView boutiqueBgImg;

    @NonNull
    public final ImageView boutiqueImg;

    @NonNull
    public final ImageView boutiqueImgSelected;

    @NonNull
    public final Group boutiqueSelectedGroup;

    @NonNull
    public final ImageView ivPopTipHandLeft;

    @NonNull
    public final LinearLayout leftMatrix;

    @NonNull
    public final ImageView listBgImg;

    @NonNull
    public final ImageView listImg;

    @NonNull
    public final ImageView listImgSelected;

    @NonNull
    public final Group listSelectGroup;

    @NonNull
    public final ShakeRedPoint point;

    /**
     * This holds the root itself rather than a child. It refers to the same object as getRoot.
     */
    @NonNull
    public final RelativeLayout recMatrixContainer;

    @NonNull
    public final ZoomButton tvLookOtherGame;

    @NonNull
    public final BubbleTextView unreadNum;

    @NonNull
    public final BubbleTextView unreadNumSelected;

    private LayoutWebActLeftMatrixBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView bgImg, @NonNull ImageView boutiqueBgImg, @NonNull ImageView boutiqueImg,
            @NonNull ImageView boutiqueImgSelected, @NonNull Group boutiqueSelectedGroup,
            @NonNull ImageView ivPopTipHandLeft, @NonNull LinearLayout leftMatrix, @NonNull ImageView listBgImg,
            @NonNull ImageView listImg, @NonNull ImageView listImgSelected, @NonNull Group listSelectGroup,
            @NonNull ShakeRedPoint point, @NonNull RelativeLayout recMatrixContainer,
            @NonNull ZoomButton tvLookOtherGame, @NonNull BubbleTextView unreadNum,
            @NonNull BubbleTextView unreadNumSelected) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bgImg = bgImg;
        this.boutiqueBgImg = boutiqueBgImg;
        this.boutiqueImg = boutiqueImg;
        this.boutiqueImgSelected = boutiqueImgSelected;
        this.boutiqueSelectedGroup = boutiqueSelectedGroup;
        this.ivPopTipHandLeft = ivPopTipHandLeft;
        this.leftMatrix = leftMatrix;
        this.listBgImg = listBgImg;
        this.listImg = listImg;
        this.listImgSelected = listImgSelected;
        this.listSelectGroup = listSelectGroup;
        this.point = point;
        this.recMatrixContainer = recMatrixContainer;
        this.tvLookOtherGame = tvLookOtherGame;
        this.unreadNum = unreadNum;
        this.unreadNumSelected = unreadNumSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebActLeftMatrixBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebActLeftMatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is off here even when attachToParent is true. As a result, inflate returns
        // the layout's root, which bind requires, rather than the parent. The parent is still used
        // to build layout params. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_web_act_left_matrix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebActLeftMatrixBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when a lookup fails it still holds the id of the view
        // that was not found.
        int id;
        // Every break jumps past the return to the error code after this block. Only a pass in
        // which all lookups succeed constructs a binding.
        missingId: {
            id = R.id.barrier;
            // Each cast assumes the layout declares the expected class under that id. A different
            // class causes a ClassCastException rather than the missing-view exception below.
            Barrier barrier = (Barrier) rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bgImg;
            ImageView bgImg = (ImageView) rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.boutiqueBgImg;
            ImageView boutiqueBgImg = (ImageView) rootView.findViewById(id);
            if (boutiqueBgImg == null) {
                break missingId;
            }

            id = R.id.boutiqueImg;
            ImageView boutiqueImg = (ImageView) rootView.findViewById(id);
            if (boutiqueImg == null) {
                break missingId;
            }

            id = R.id.boutiqueImgSelected;
            ImageView boutiqueImgSelected = (ImageView) rootView.findViewById(id);
            if (boutiqueImgSelected == null) {
                break missingId;
            }

            id = R.id.boutiqueSelectedGroup;
            Group boutiqueSelectedGroup = (Group) rootView.findViewById(id);
            if (boutiqueSelectedGroup == null) {
                break missingId;
            }

            id = R.id.ivPopTipHandLeft;
            ImageView ivPopTipHandLeft = (ImageView) rootView.findViewById(id);
            if (ivPopTipHandLeft == null) {
                break missingId;
            }

            id = R.id.leftMatrix;
            LinearLayout leftMatrix = (LinearLayout) rootView.findViewById(id);
            if (leftMatrix == null) {
                break missingId;
            }

            id = R.id.listBgImg;
            ImageView listBgImg = (ImageView) rootView.findViewById(id);
            if (listBgImg == null) {
                break missingId;
            }

            id = R.id.listImg;
            ImageView listImg = (ImageView) rootView.findViewById(id);
            if (listImg == null) {
                break missingId;
            }

            id = R.id.listImgSelected;
            ImageView listImgSelected = (ImageView) rootView.findViewById(id);
            if (listImgSelected == null) {
                break missingId;
            }

            id = R.id.listSelectGroup;
            Group listSelectGroup = (Group) rootView.findViewById(id);
            if (listSelectGroup == null) {
                break missingId;
            }

            id = R.id.point;
            // ShakeRedPoint, ZoomButton and BubbleTextView are custom widgets. The layout must
            // declare exactly these classes, or a subclass, under their ids.
            ShakeRedPoint point = (ShakeRedPoint) rootView.findViewById(id);
            if (point == null) {
                break missingId;
            }

            // This uses no id, so no check for a missing view applies. A root that is not a
            // RelativeLayout fails this cast before the remaining lookups run.
            RelativeLayout recMatrixContainer = (RelativeLayout) rootView;

            id = R.id.tvLookOtherGame;
            ZoomButton tvLookOtherGame = (ZoomButton) rootView.findViewById(id);
            if (tvLookOtherGame == null) {
                break missingId;
            }

            id = R.id.unreadNum;
            BubbleTextView unreadNum = (BubbleTextView) rootView.findViewById(id);
            if (unreadNum == null) {
                break missingId;
            }

            id = R.id.unreadNumSelected;
            BubbleTextView unreadNumSelected = (BubbleTextView) rootView.findViewById(id);
            if (unreadNumSelected == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once as recMatrixContainer. Both
            // fields therefore hold the same object.
            return new LayoutWebActLeftMatrixBinding((RelativeLayout) rootView, barrier, bgImg, boutiqueBgImg,
                    boutiqueImg, boutiqueImgSelected, boutiqueSelectedGroup, ivPopTipHandLeft, leftMatrix, listBgImg,
                    listImg, listImgSelected, listSelectGroup, point, recMatrixContainer, tvLookOtherGame, unreadNum,
                    unreadNumSelected);
        }
        // Only reached after a break. It reports the first missing view by resource name, for
        // example unreadNum when that view is absent, and then stops binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
