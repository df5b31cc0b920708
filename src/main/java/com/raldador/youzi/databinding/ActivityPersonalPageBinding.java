/*
 * Holds typed references to the views of the activity_personal_page layout, so callers can reach
 * them without looking each one up again. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each of the 32 child views by ID in a fixed order and stops at the
 * first one that is absent. On success every reference goes into one immutable instance, and
 * getRoot returns the ConstraintLayout root. On failure bind throws a NullPointerException that
 * names the missing ID, so a partly filled object is never returned. Callers that already hold an
 * inflated view can call bind directly.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is therefore
 * set from a lookup that succeeded, and none of them is null once an instance exists.
 */
public final class ActivityPersonalPageBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, kept as a ConstraintLayout. It is private and reached only
     * through getRoot, so callers cannot replace the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View alphaView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolabrLayout;

    @NonNull
    public final LinearLayout constraintLayoutTop;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView imageEditUser;

    @NonNull
    public final ImageView imageTopBg;

    @NonNull
    public final RoundImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final LinearLayout postSort;

    @NonNull
    public final RecyclerView recyclerIntimacy;

    @NonNull
    public final RecyclerView recyclerUserMessage;

    @NonNull
    public final ImageView sortDown;

    @NonNull
    public final ImageView sortImg;

    @NonNull
    public final ImageView squareStyle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textAddFollow;

    @NonNull
    public final TextView textAll;

    @NonNull
    public final TextView textAutograph;

    @NonNull
    public final TextView textClose;

    @NonNull
    public final TextView textFans;

    @NonNull
    public final TextView textFollow;

    @NonNull
    public final TextView textPrivateChat;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTopFollow;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final RoundImageView toolbarRightIv;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores views that bind has already checked. The argument order must match the call in bind
     * exactly. Thirteen parameters are TextView and several are ImageView, so swapping two of them
     * would still compile and would store the wrong view in a field.
     */
    private ActivityPersonalPageBinding(@NonNull ConstraintLayout rootView, @NonNull View alphaView,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolabrLayout,
            @NonNull LinearLayout constraintLayoutTop, @NonNull ImageView imageBack,
            @NonNull TextView imageEditUser, @NonNull ImageView imageTopBg,
            @NonNull RoundImageView imageView, @NonNull ImageView imageView2,
            @NonNull LinearLayout llToolbar, @NonNull LinearLayout postSort,
            @NonNull RecyclerView recyclerIntimacy, @NonNull RecyclerView recyclerUserMessage,
            @NonNull ImageView sortDown, @NonNull ImageView sortImg, @NonNull ImageView squareStyle,
            @NonNull TabLayout tabLayout, @NonNull TextView textAddFollow, @NonNull TextView textAll,
            @NonNull TextView textAutograph, @NonNull TextView textClose, @NonNull TextView textFans,
            @NonNull TextView textFollow, @NonNull TextView textPrivateChat,
            @NonNull TextView textTitle, @NonNull TextView textTopFollow,
            @NonNull TextView textView2, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull Toolbar toolBar, @NonNull RoundImageView toolbarRightIv,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.alphaView = alphaView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolabrLayout = collapsingToolabrLayout;
        this.constraintLayoutTop = constraintLayoutTop;
        this.imageBack = imageBack;
        this.imageEditUser = imageEditUser;
        this.imageTopBg = imageTopBg;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.llToolbar = llToolbar;
        this.postSort = postSort;
        this.recyclerIntimacy = recyclerIntimacy;
        this.recyclerUserMessage = recyclerUserMessage;
        this.sortDown = sortDown;
        this.sortImg = sortImg;
        this.squareStyle = squareStyle;
        this.tabLayout = tabLayout;
        this.textAddFollow = textAddFollow;
        this.textAll = textAll;
        this.textAutograph = textAutograph;
        this.textClose = textClose;
        this.textFans = textFans;
        this.textFollow = textFollow;
        this.textPrivateChat = textPrivateChat;
        this.textTitle = textTitle;
        this.textTopFollow = textTopFollow;
        this.textView2 = textView2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.toolBar = toolBar;
        this.toolbarRightIv = toolbarRightIv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always told not to attach. This makes the inflater return the layout's own
        // root; attaching during inflate would return the parent instead, and bind would then
        // search from the wrong view.
        View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added. If a view is missing, the exception is thrown
        // while the root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A break out of this labelled block skips the constructor call and falls through to the
        // throw below, and id still holds the ID just looked up. For example, if alphaView and
        // appBarLayout are found but collapsing_toolabr_layout is not, the third break leaves id
        // equal to R.id.collapsing_toolabr_layout.
        missingId: {
            // Lookups run in field order, so when several IDs are absent only the first one in
            // this sequence is reported.
            id = R.id.alphaView;
            View alphaView = rootView.findViewById(id);
            if (alphaView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolabr_layout;
            CollapsingToolbarLayout collapsingToolabrLayout = rootView.findViewById(id);
            if (collapsingToolabrLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout_top;
            LinearLayout constraintLayoutTop = rootView.findViewById(id);
            if (constraintLayoutTop == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = rootView.findViewById(id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageEditUser;
            TextView imageEditUser = rootView.findViewById(id);
            if (imageEditUser == null) {
                break missingId;
            }

            id = R.id.imageTopBg;
            ImageView imageTopBg = rootView.findViewById(id);
            if (imageTopBg == null) {
                break missingId;
            }

            // The type is the app's RoundImageView, so the layout must declare that class (or a
            // subclass) for this ID. A plain ImageView here would fail the cast.
            id = R.id.imageView;
            RoundImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayout llToolbar = rootView.findViewById(id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.postSort;
            LinearLayout postSort = rootView.findViewById(id);
            if (postSort == null) {
                break missingId;
            }

            id = R.id.recyclerIntimacy;
            RecyclerView recyclerIntimacy = rootView.findViewById(id);
            if (recyclerIntimacy == null) {
                break missingId;
            }

            id = R.id.recyclerUserMessage;
            RecyclerView recyclerUserMessage = rootView.findViewById(id);
            if (recyclerUserMessage == null) {
                break missingId;
            }

            id = R.id.sortDown;
            ImageView sortDown = rootView.findViewById(id);
            if (sortDown == null) {
                break missingId;
            }

            id = R.id.sortImg;
            ImageView sortImg = rootView.findViewById(id);
            if (sortImg == null) {
                break missingId;
            }

            id = R.id.squareStyle;
            ImageView squareStyle = rootView.findViewById(id);
            if (squareStyle == null) {
                break missingId;
            }

            // Uses the Material TabLayout type, so the layout element with this ID must be that
            // class or a subclass.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.textAddFollow;
            TextView textAddFollow = rootView.findViewById(id);
            if (textAddFollow == null) {
                break missingId;
            }

            id = R.id.textAll;
            TextView textAll = rootView.findViewById(id);
            if (textAll == null) {
                break missingId;
            }

            id = R.id.textAutograph;
            TextView textAutograph = rootView.findViewById(id);
            if (textAutograph == null) {
                break missingId;
            }

            id = R.id.textClose;
            TextView textClose = rootView.findViewById(id);
            if (textClose == null) {
                break missingId;
            }

            id = R.id.textFans;
            TextView textFans = rootView.findViewById(id);
            if (textFans == null) {
                break missingId;
            }

            id = R.id.textFollow;
            TextView textFollow = rootView.findViewById(id);
            if (textFollow == null) {
                break missingId;
            }

            id = R.id.textPrivateChat;
            TextView textPrivateChat = rootView.findViewById(id);
            if (textPrivateChat == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textTopFollow;
            TextView textTopFollow = rootView.findViewById(id);
            if (textTopFollow == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            // Uses the AndroidX appcompat Toolbar, not the platform one, so the element with ID
            // tool_bar must be that class or a subclass.
            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Like imageView, this is a RoundImageView, so it has the same rule about the class
            // declared in the layout.
            id = R.id.toolbarRightIv;
            RoundImageView toolbarRightIv = rootView.findViewById(id);
            if (toolbarRightIv == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all 32 lookups succeed. The cast assumes the layout's top element
            // is a ConstraintLayout; any other root class throws ClassCastException here even
            // though every child was found.
            return new ActivityPersonalPageBinding((ConstraintLayout) rootView, alphaView,
                    appBarLayout, collapsingToolabrLayout, constraintLayoutTop, imageBack,
                    imageEditUser, imageTopBg, imageView, imageView2, llToolbar, postSort,
                    recyclerIntimacy, recyclerUserMessage, sortDown, sortImg, squareStyle, tabLayout,
                    textAddFollow, textAll, textAutograph, textClose, textFans, textFollow,
                    textPrivateChat, textTitle, textTopFollow, textView2, textView5, textView6,
                    toolBar, toolbarRightIv, viewPager);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. In the case
        // traced above, the name ends in id/collapsing_toolabr_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means a caller never gets a binding with unset
        // fields. The message names only the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
