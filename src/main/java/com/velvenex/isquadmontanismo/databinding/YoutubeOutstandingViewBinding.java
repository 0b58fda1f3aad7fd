/*
 * Binds the youtube_outstanding_view layout, which combines a YouTubePlayerView, a Lottie
 * animation view, text views for titles and a description, a card and several constraint layouts.
 * Either inflate overload creates the layout and passes it to bind. bind resolves eleven children
 * by id and takes the root itself as youtubeOutstandingContainerView. One id in that chain comes
 * from a separate library module, so binding depends on resources from two R classes. The first
 * absent child in lookup order aborts binding with an exception naming its id.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velvenex.isquadmontanismo.R;

/**
 * All thirteen fields are final and set once by the private constructor; getRoot and
 * youtubeOutstandingContainerView return the same ConstraintLayout.
 */
public final class YoutubeOutstandingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardViewConstraintLayout;

    @NonNull
    public final ImageView closeOutstandingView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView youtubeBackgroundImageView;

    @NonNull
    public final CardView youtubeCardView;

    @NonNull
    public final ConstraintLayout youtubeCardViewConstraintLayout;

    @NonNull
    public final ConstraintLayout youtubeConstraintLayout;

    @NonNull
    public final TextView youtubeDescriptionTextView;

    @NonNull
    public final ConstraintLayout youtubeOutstandingContainerView;

    /**
     * Typed to the player widget so callers can call its methods directly; the layout must declare
     * this class under the id or bind fails with ClassCastException.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    @NonNull
    public final TextView youtubeTitleTextView;

    private YoutubeOutstandingViewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout cardViewConstraintLayout,
                                          @NonNull ImageView closeOutstandingView,
                                          @NonNull LottieAnimationView lottieAnimationView,
                                          @NonNull TextView titleTextView,
                                          @NonNull ImageView youtubeBackgroundImageView,
                                          @NonNull CardView youtubeCardView,
                                          @NonNull ConstraintLayout youtubeCardViewConstraintLayout,
                                          @NonNull ConstraintLayout youtubeConstraintLayout,
                                          @NonNull TextView youtubeDescriptionTextView,
                                          @NonNull ConstraintLayout youtubeOutstandingContainerView,
                                          @NonNull YouTubePlayerView youtubePlayerView,
                                          @NonNull TextView youtubeTitleTextView) {
        this.rootView = rootView;
        this.cardViewConstraintLayout = cardViewConstraintLayout;
        this.closeOutstandingView = closeOutstandingView;
        this.lottieAnimationView = lottieAnimationView;
        this.titleTextView = titleTextView;
        this.youtubeBackgroundImageView = youtubeBackgroundImageView;
        this.youtubeCardView = youtubeCardView;
        this.youtubeCardViewConstraintLayout = youtubeCardViewConstraintLayout;
        this.youtubeConstraintLayout = youtubeConstraintLayout;
        this.youtubeDescriptionTextView = youtubeDescriptionTextView;
        this.youtubeOutstandingContainerView = youtubeOutstandingContainerView;
        this.youtubePlayerView = youtubePlayerView;
        this.youtubeTitleTextView = youtubeTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the container root, the same object as youtubeOutstandingContainerView.
        return rootView;
    }

    @NonNull
    public static YoutubeOutstandingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view detached, with no parent LayoutParams; the caller adds getRoot() to its
        // own container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoutubeOutstandingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root, which bind needs, and parent
        // only supplies LayoutParams; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.youtube_outstanding_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoutubeOutstandingViewBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in field order: if cardViewConstraintLayout is present but
            // closeOutstandingView is absent, the second check breaks out and the exception names
            // closeOutstandingView, whatever later gaps exist.
            ConstraintLayout cardViewConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.cardViewConstraintLayout);
            if (cardViewConstraintLayout == null) {
                id = R.id.cardViewConstraintLayout;
                break missingId;
            }

            ImageView closeOutstandingView = ViewBindings.findChildViewById(rootView, R.id.closeOutstandingView);
            if (closeOutstandingView == null) {
                id = R.id.closeOutstandingView;
                break missingId;
            }

            // This id comes from com.velvenex.tooolsdialog.R, not this app's R. The layout must use
            // that library's id, and renaming it there breaks this lookup.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, com.velvenex.tooolsdialog.R.id.lottieAnimationView);
            if (lottieAnimationView == null) {
                id = com.velvenex.tooolsdialog.R.id.lottieAnimationView;
                break missingId;
            }

            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
            if (titleTextView == null) {
                id = R.id.titleTextView;
                break missingId;
            }

            ImageView youtubeBackgroundImageView = ViewBindings.findChildViewById(rootView, R.id.youtubeBackgroundImageView);
            if (youtubeBackgroundImageView == null) {
                id = R.id.youtubeBackgroundImageView;
                break missingId;
            }

            // The layout must declare a CardView, or a subclass of it, under youtubeCardView for
            // this assignment to succeed.
            CardView youtubeCardView = ViewBindings.findChildViewById(rootView, R.id.youtubeCardView);
            if (youtubeCardView == null) {
                id = R.id.youtubeCardView;
                break missingId;
            }

            ConstraintLayout youtubeCardViewConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.youtubeCardViewConstraintLayout);
            if (youtubeCardViewConstraintLayout == null) {
                id = R.id.youtubeCardViewConstraintLayout;
                break missingId;
            }

            ConstraintLayout youtubeConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.youtubeConstraintLayout);
            if (youtubeConstraintLayout == null) {
                id = R.id.youtubeConstraintLayout;
                break missingId;
            }

            TextView youtubeDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.youtubeDescriptionTextView);
            if (youtubeDescriptionTextView == null) {
                id = R.id.youtubeDescriptionTextView;
                break missingId;
            }

            // Taken by cast because the child search covers only the root's descendants; it is
            // placed mid-chain, so a wrong root type fails here before the last two ids are
            // checked.
            ConstraintLayout youtubeOutstandingContainerView = (ConstraintLayout) rootView;

            // Worked case: if only youtubePlayerView is missing, nine lookups and the root cast
            // succeed, then id becomes R.id.youtubePlayerView and binding aborts without checking
            // youtubeTitleTextView.
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, R.id.youtubePlayerView);
            if (youtubePlayerView == null) {
                id = R.id.youtubePlayerView;
                break missingId;
            }

            TextView youtubeTitleTextView = ViewBindings.findChildViewById(rootView, R.id.youtubeTitleTextView);
            if (youtubeTitleTextView == null) {
                id = R.id.youtubeTitleTextView;
                break missingId;
            }

            // Reaching this call means all eleven lookups succeeded, so no argument is null.
            return new YoutubeOutstandingViewBinding((ConstraintLayout) rootView,
                    cardViewConstraintLayout, closeOutstandingView, lottieAnimationView, titleTextView,
                    youtubeBackgroundImageView, youtubeCardView, youtubeCardViewConstraintLayout,
                    youtubeConstraintLayout, youtubeDescriptionTextView, youtubeOutstandingContainerView,
                    youtubePlayerView, youtubeTitleTextView);
        }
        // getResourceName converts the numeric id to its package:type/entry name; an id it cannot
        // resolve makes it throw Resources.NotFoundException instead of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
