/*
 * Binds the toolbar layout, whose root is itself an AppCompat Toolbar, and exposes the animation
 * view and the two image buttons inside it. inflate creates the layout and calls bind; bind finds
 * the three children by id in a fixed order, throws on the first one missing, and otherwise wraps
 * them together with the root. getRoot and the toolbar field hand back the same Toolbar object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final LottieAnimationView favouriteOrNotLottieAnimationView;

    @NonNull
    public final ImageView helpButton;

    @NonNull
    public final ImageView slidingRightButton;

    /**
     * Same object as rootView, exposed publicly because rootView itself is private and reachable
     * only through getRoot.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar rootView,
                           @NonNull LottieAnimationView favouriteOrNotLottieAnimationView,
                           @NonNull ImageView helpButton, @NonNull ImageView slidingRightButton,
                           @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.favouriteOrNotLottieAnimationView = favouriteOrNotLottieAnimationView;
        this.helpButton = helpButton;
        this.slidingRightButton = slidingRightButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated Toolbar rather than parent, which
        // is what bind must receive; parent is still used for LayoutParams.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            LottieAnimationView favouriteOrNotLottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.favouriteOrNotLottieAnimationView);
            if (favouriteOrNotLottieAnimationView == null) {
                id = R.id.favouriteOrNotLottieAnimationView;
                break missingId;
            }

            ImageView helpButton = ViewBindings.findChildViewById(rootView, R.id.helpButton);
            if (helpButton == null) {
                id = R.id.helpButton;
                break missingId;
            }

            ImageView slidingRightButton = ViewBindings.findChildViewById(rootView, R.id.slidingRightButton);
            if (slidingRightButton == null) {
                id = R.id.slidingRightButton;
                break missingId;
            }

            // The root is taken by cast rather than by a child lookup, because findChildViewById
            // searches only the root's descendants and would not return the root itself.
            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBinding((Toolbar) rootView, favouriteOrNotLottieAnimationView,
                    helpButton, slidingRightButton, toolbar);
        }
        // The NullPointerException is unchecked, so callers of inflate and bind get no
        // compile-time sign that a layout missing one of the three ids fails here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
