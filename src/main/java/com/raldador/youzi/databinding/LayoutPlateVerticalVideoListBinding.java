/*
 * Wraps the views of the layout_plate_vertical_video_list layout in one object so callers can
 * reach them as typed fields instead of calling findViewById themselves. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required id in a fixed order
 * and builds the object only if every view is found. If any view is missing, it throws instead,
 * naming the first absent id.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LayoutPlateVerticalVideoListBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, which the ViewBinding interface
     * requires; bind casts it to CoordinatorLayout, so a layout with a different root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView actImg;

    @NonNull
    public final ConstraintLayout actLayout;

    @NonNull
    public final CollapsingToolbarLayout appbar;

    @NonNull
    public final TextView backToTop;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout findBottomLayout;

    @NonNull
    public final ProgressBar findBottomProgressBar;

    @NonNull
    public final TextView findBottomTvLoadMore;

    @NonNull
    public final RelativeLayout findSwipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances only come from bind, which has already checked that no argument is
     * null.
     */
    private LayoutPlateVerticalVideoListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView actImg, @NonNull ConstraintLayout actLayout,
            @NonNull CollapsingToolbarLayout appbar, @NonNull TextView backToTop,
            @NonNull ImageView close, @NonNull LinearLayout findBottomLayout,
            @NonNull ProgressBar findBottomProgressBar, @NonNull TextView findBottomTvLoadMore,
            @NonNull RelativeLayout findSwipeRefreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actImg = actImg;
        this.actLayout = actLayout;
        this.appbar = appbar;
        this.backToTop = backToTop;
        this.close = close;
        this.findBottomLayout = findBottomLayout;
        this.findBottomProgressBar = findBottomProgressBar;
        this.findBottomTvLoadMore = findBottomTvLoadMore;
        this.findSwipeRefreshLayout = findSwipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlateVerticalVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attachment is always
        // false here and done by hand below, so the root is added at most once.
        View root = inflater.inflate(R.layout.layout_plate_vertical_video_list, parent, false);
        // When attachToParent is true the parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlateVerticalVideoListBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labelled block with break skips the return, so control reaches the throw
        // only when a lookup failed.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // could not be found.
            id = R.id.actImg;
            ImageView actImg = (ImageView) rootView.findViewById(id);
            if (actImg == null) {
                break missingId;
            }

            id = R.id.actLayout;
            ConstraintLayout actLayout = (ConstraintLayout) rootView.findViewById(id);
            if (actLayout == null) {
                break missingId;
            }

            id = R.id.appbar;
            CollapsingToolbarLayout appbar = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.backToTop;
            TextView backToTop = (TextView) rootView.findViewById(id);
            if (backToTop == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.findBottomLayout;
            LinearLayout findBottomLayout = (LinearLayout) rootView.findViewById(id);
            if (findBottomLayout == null) {
                break missingId;
            }

            id = R.id.findBottomProgressBar;
            ProgressBar findBottomProgressBar = (ProgressBar) rootView.findViewById(id);
            if (findBottomProgressBar == null) {
                break missingId;
            }

            id = R.id.findBottomTvLoadMore;
            TextView findBottomTvLoadMore = (TextView) rootView.findViewById(id);
            if (findBottomTvLoadMore == null) {
                break missingId;
            }

            id = R.id.findSwipeRefreshLayout;
            RelativeLayout findSwipeRefreshLayout = (RelativeLayout) rootView.findViewById(id);
            if (findSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new LayoutPlateVerticalVideoListBinding((CoordinatorLayout) rootView, actImg,
                    actLayout, appbar, backToTop, close, findBottomLayout, findBottomProgressBar,
                    findBottomTvLoadMore, findSwipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        // getResourceName turns the numeric id into its resource name, so the message reads like
        // "Missing required view with ID: <package>:id/close" instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
