/*
 * Gathers typed references to the 18 views of the activity_post layout in one immutable object.
 * inflate creates the layout without attaching it during inflation, adds the root to a parent if
 * asked, and then passes the root to bind. bind checks each ID in turn. It either builds the
 * binding or throws a NullPointerException that names the first ID it could not find. getRoot
 * returns the ConstraintLayout root for the caller to display.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

/**
 * The constructor is private, so bind is the only way in, and all 18 fields are non-null once an
 * instance exists.
 */
public final class ActivityPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final ImageView btDeleteTopic;

    @NonNull
    public final ImageView btDeleteVideo;

    @NonNull
    public final ImageView btPlay;

    /**
     * The type is the app's ZoomButton, so the view declared for btPost must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final ZoomButton btPost;

    @NonNull
    public final EditText editPost;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final View imgVideoBg;

    @NonNull
    public final ImageView ivVideoPreview;

    @NonNull
    public final View ivVideoPreviewFg;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is a ConstraintLayout Group. Setting its visibility applies to every view it
     * references, so one call can show or hide the whole progress set.
     */
    @NonNull
    public final Group progressBarGroup;

    @NonNull
    public final View progressBg;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvPostGame;

    @NonNull
    public final TextView tvPostTopic;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is another Group, so visibility set on it reaches all of its referenced views together.
     */
    @NonNull
    public final Group videoPreviewGroup;

    /**
     * The argument order must match the call in bind. View, ImageView and TextView parameters each
     * appear several times, so a swapped pair would compile and store the wrong view.
     */
    private ActivityPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
            @NonNull ImageView btDeleteTopic, @NonNull ImageView btDeleteVideo,
            @NonNull ImageView btPlay, @NonNull ZoomButton btPost, @NonNull EditText editPost,
            @NonNull RecyclerView imageRecyclerView, @NonNull View imgVideoBg,
            @NonNull ImageView ivVideoPreview, @NonNull View ivVideoPreviewFg,
            @NonNull ProgressBar progressBar, @NonNull Group progressBarGroup,
            @NonNull View progressBg, @NonNull View titleBg, @NonNull TextView tvPostGame,
            @NonNull TextView tvPostTopic, @NonNull TextView tvTitle,
            @NonNull Group videoPreviewGroup) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btDeleteTopic = btDeleteTopic;
        this.btDeleteVideo = btDeleteVideo;
        this.btPlay = btPlay;
        this.btPost = btPost;
        this.editPost = editPost;
        this.imageRecyclerView = imageRecyclerView;
        this.imgVideoBg = imgVideoBg;
        this.ivVideoPreview = ivVideoPreview;
        this.ivVideoPreviewFg = ivVideoPreviewFg;
        this.progressBar = progressBar;
        this.progressBarGroup = progressBarGroup;
        this.progressBg = progressBg;
        this.titleBg = titleBg;
        this.tvPostGame = tvPostGame;
        this.tvPostTopic = tvPostTopic;
        this.tvTitle = tvTitle;
        this.videoPreviewGroup = videoPreviewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent. The call still returns the layout's own root for bind to search.
        View root = inflater.inflate(R.layout.activity_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Each failed check breaks here with id still set to the ID just tried. For example, if
        // editPost is absent, the five lookups before it succeed and id stays R.id.editPost.
        missingId: {
            id = R.id.btBack;
            ImageView btBack = rootView.findViewById(id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btDeleteTopic;
            ImageView btDeleteTopic = rootView.findViewById(id);
            if (btDeleteTopic == null) {
                break missingId;
            }

            id = R.id.btDeleteVideo;
            ImageView btDeleteVideo = rootView.findViewById(id);
            if (btDeleteVideo == null) {
                break missingId;
            }

            id = R.id.btPlay;
            ImageView btPlay = rootView.findViewById(id);
            if (btPlay == null) {
                break missingId;
            }

            id = R.id.btPost;
            ZoomButton btPost = rootView.findViewById(id);
            if (btPost == null) {
                break missingId;
            }

            id = R.id.editPost;
            EditText editPost = rootView.findViewById(id);
            if (editPost == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = rootView.findViewById(id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.imgVideoBg;
            View imgVideoBg = rootView.findViewById(id);
            if (imgVideoBg == null) {
                break missingId;
            }

            id = R.id.ivVideoPreview;
            ImageView ivVideoPreview = rootView.findViewById(id);
            if (ivVideoPreview == null) {
                break missingId;
            }

            id = R.id.ivVideoPreviewFg;
            View ivVideoPreviewFg = rootView.findViewById(id);
            if (ivVideoPreviewFg == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarGroup;
            Group progressBarGroup = rootView.findViewById(id);
            if (progressBarGroup == null) {
                break missingId;
            }

            id = R.id.progressBg;
            View progressBg = rootView.findViewById(id);
            if (progressBg == null) {
                break missingId;
            }

            id = R.id.titleBg;
            View titleBg = rootView.findViewById(id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.tvPostGame;
            TextView tvPostGame = rootView.findViewById(id);
            if (tvPostGame == null) {
                break missingId;
            }

            id = R.id.tvPostTopic;
            TextView tvPostTopic = rootView.findViewById(id);
            if (tvPostTopic == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoPreviewGroup;
            Group videoPreviewGroup = rootView.findViewById(id);
            if (videoPreviewGroup == null) {
                break missingId;
            }

            // All 18 lookups passed. The cast requires the layout's top element to be a
            // ConstraintLayout.
            return new ActivityPostBinding((ConstraintLayout) rootView, btBack, btDeleteTopic,
                    btDeleteVideo, btPlay, btPost, editPost, imageRecyclerView, imgVideoBg,
                    ivVideoPreview, ivVideoPreviewFg, progressBar, progressBarGroup, progressBg,
                    titleBg, tvPostGame, tvPostTopic, tvTitle, videoPreviewGroup);
        }
        // Turns the saved ID into its resource name for the message. In the example above, the
        // name ends in id/editPost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
