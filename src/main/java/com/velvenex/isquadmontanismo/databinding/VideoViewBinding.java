/*
 * Binds the video_view layout, which holds an ExoPlayer PlayerView together with a close image, a
 * card, two guidelines and nested constraint layouts. inflate builds the layout and hands the root
 * to bind. bind fetches six children by id, takes the root itself as videoConstraintLayout,
 * fetches one more child, and only then constructs the instance. A missing child aborts binding
 * with an exception naming its id, and the first miss in that order is the one reported.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenex.isquadmontanismo.R;

public final class VideoViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ConstraintLayout;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView closeLeftImageView;

    @NonNull
    public final Guideline guideline22;

    @NonNull
    public final Guideline guideline24;

    @NonNull
    public final PlayerView playerView;

    /**
     * Holds the root view, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout videoConstraintLayout;

    @NonNull
    public final ConstraintLayout videoTitleContraintLayout;

    private VideoViewBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout ConstraintLayout, @NonNull CardView cardView2,
                             @NonNull ImageView closeLeftImageView, @NonNull Guideline guideline22,
                             @NonNull Guideline guideline24, @NonNull PlayerView playerView,
                             @NonNull ConstraintLayout videoConstraintLayout,
                             @NonNull ConstraintLayout videoTitleContraintLayout) {
        this.rootView = rootView;
        this.ConstraintLayout = ConstraintLayout;
        this.cardView2 = cardView2;
        this.closeLeftImageView = closeLeftImageView;
        this.guideline22 = guideline22;
        this.guideline24 = guideline24;
        this.playerView = playerView;
        this.videoConstraintLayout = videoConstraintLayout;
        this.videoTitleContraintLayout = videoTitleContraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent LayoutParams; the caller attaches getRoot()
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, comes back for bind; a true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            ConstraintLayout ConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.ConstraintLayout);
            if (ConstraintLayout == null) {
                id = R.id.ConstraintLayout;
                break missingId;
            }

            CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
            if (cardView2 == null) {
                id = R.id.cardView2;
                break missingId;
            }

            ImageView closeLeftImageView = ViewBindings.findChildViewById(rootView, R.id.closeLeftImageView);
            if (closeLeftImageView == null) {
                id = R.id.closeLeftImageView;
                break missingId;
            }

            Guideline guideline22 = ViewBindings.findChildViewById(rootView, R.id.guideline22);
            if (guideline22 == null) {
                id = R.id.guideline22;
                break missingId;
            }

            Guideline guideline24 = ViewBindings.findChildViewById(rootView, R.id.guideline24);
            if (guideline24 == null) {
                id = R.id.guideline24;
                break missingId;
            }

            // The layout must declare a PlayerView, or a subclass of it, under this id, or the
            // generic lookup fails here with ClassCastException.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
            if (playerView == null) {
                id = R.id.playerView;
                break missingId;
            }

            // Taken from the root by cast, because the child search covers only descendants; it
            // sits between lookups, so a root of the wrong type fails here before
            // videoTitleContraintLayout is checked.
            ConstraintLayout videoConstraintLayout = (ConstraintLayout) rootView;

            // Worked case: if the root is fine but this id is absent, the six earlier lookups
            // succeed, id becomes R.id.videoTitleContraintLayout, and the views already found are
            // discarded when the exception is thrown.
            ConstraintLayout videoTitleContraintLayout = ViewBindings.findChildViewById(rootView, R.id.videoTitleContraintLayout);
            if (videoTitleContraintLayout == null) {
                id = R.id.videoTitleContraintLayout;
                break missingId;
            }

            // The first argument and videoConstraintLayout are the same root object.
            return new VideoViewBinding((ConstraintLayout) rootView, ConstraintLayout, cardView2,
                    closeLeftImageView, guideline22, guideline24, playerView, videoConstraintLayout,
                    videoTitleContraintLayout);
        }
        // Only the break paths reach this line, so id is definitely set when it is converted to
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
