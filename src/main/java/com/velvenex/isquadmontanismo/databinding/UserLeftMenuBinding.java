/*
 * Binds the user_left_menu layout, holding nineteen child views plus the ConstraintLayout root so
 * callers use fields rather than repeated id searches. inflate builds the layout and passes the
 * root to bind. bind resolves every child by id in the order the fields are declared, stops at the
 * first absent one with an exception that names it, and builds the instance only when all nineteen
 * are present. Layout-only views such as the three guidelines are required just like the widgets.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Instances hold fixed view references that are never reassigned, so a re-inflated layout needs a
 * new binding from bind.
 */
public final class UserLeftMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView btnLicencia;

    @NonNull
    public final CardView btnQr;

    @NonNull
    public final ConstraintLayout btnsIsquad;

    @NonNull
    public final ImageView closeRightImageView;

    @NonNull
    public final ImageView grass;

    /**
     * bind treats Guideline entries exactly like visible widgets, so deleting one from the layout
     * makes every bind call throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final ImageView iSquadLoginImageView;

    @NonNull
    public final TextView iSquadLoginTextView;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView leftUserImageView;

    @NonNull
    public final TextView leftUserLevelTextView;

    @NonNull
    public final ImageView leftUserLogOutImageView;

    @NonNull
    public final TextView leftUserNameTextView;

    @NonNull
    public final ImageView twitterLoginImageView;

    @NonNull
    public final TextView twitterLoginTextView;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field or from view
     * without a cast.
     */
    @NonNull
    public final View userBottomView;

    @NonNull
    public final View view;

    /**
     * Takes the views in field order; it is private so that bind, after checking every lookup, is
     * the only way to create an instance.
     */
    private UserLeftMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnLicencia,
                                @NonNull CardView btnQr, @NonNull ConstraintLayout btnsIsquad,
                                @NonNull ImageView closeRightImageView, @NonNull ImageView grass,
                                @NonNull Guideline guideline, @NonNull Guideline guideline2,
                                @NonNull Guideline horizontalGuideline,
                                @NonNull ImageView iSquadLoginImageView,
                                @NonNull TextView iSquadLoginTextView, @NonNull ImageView imageView4,
                                @NonNull ImageView leftUserImageView,
                                @NonNull TextView leftUserLevelTextView,
                                @NonNull ImageView leftUserLogOutImageView,
                                @NonNull TextView leftUserNameTextView,
                                @NonNull ImageView twitterLoginImageView,
                                @NonNull TextView twitterLoginTextView, @NonNull View userBottomView,
                                @NonNull View view) {
        this.rootView = rootView;
        this.btnLicencia = btnLicencia;
        this.btnQr = btnQr;
        this.btnsIsquad = btnsIsquad;
        this.closeRightImageView = closeRightImageView;
        this.grass = grass;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.horizontalGuideline = horizontalGuideline;
        this.iSquadLoginImageView = iSquadLoginImageView;
        this.iSquadLoginTextView = iSquadLoginTextView;
        this.imageView4 = imageView4;
        this.leftUserImageView = leftUserImageView;
        this.leftUserLevelTextView = leftUserLevelTextView;
        this.leftUserLogOutImageView = leftUserLogOutImageView;
        this.leftUserNameTextView = leftUserNameTextView;
        this.twitterLoginImageView = twitterLoginImageView;
        this.twitterLoginTextView = twitterLoginTextView;
        this.userBottomView = userBottomView;
        this.view = view;
    }

    /**
     * Returns the same ConstraintLayout that bind received, so this is the view to add to a
     * hierarchy or pass to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the menu is built detached and without a
        // parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the ConstraintLayout root rather than parent; a
        // true attachToParent then calls addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.user_left_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserLeftMenuBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // Worked case: if btnLicencia is found but btnQr is not, the second check sets id to
            // R.id.btnQr and breaks, so the remaining seventeen lookups never run and the
            // exception names btnQr only, even if others are also missing.
            CardView btnLicencia = ViewBindings.findChildViewById(rootView, R.id.btnLicencia);
            if (btnLicencia == null) {
                id = R.id.btnLicencia;
                break missingId;
            }

            CardView btnQr = ViewBindings.findChildViewById(rootView, R.id.btnQr);
            if (btnQr == null) {
                id = R.id.btnQr;
                break missingId;
            }

            // The lookup is generic, so a different widget type under btnsIsquad fails with
            // ClassCastException at this assignment rather than with the missing-view exception.
            ConstraintLayout btnsIsquad = ViewBindings.findChildViewById(rootView, R.id.btnsIsquad);
            if (btnsIsquad == null) {
                id = R.id.btnsIsquad;
                break missingId;
            }

            ImageView closeRightImageView = ViewBindings.findChildViewById(rootView, R.id.closeRightImageView);
            if (closeRightImageView == null) {
                id = R.id.closeRightImageView;
                break missingId;
            }

            ImageView grass = ViewBindings.findChildViewById(rootView, R.id.grass);
            if (grass == null) {
                id = R.id.grass;
                break missingId;
            }

            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }

            Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
            if (guideline2 == null) {
                id = R.id.guideline2;
                break missingId;
            }

            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, R.id.horizontalGuideline);
            if (horizontalGuideline == null) {
                id = R.id.horizontalGuideline;
                break missingId;
            }

            ImageView iSquadLoginImageView = ViewBindings.findChildViewById(rootView, R.id.iSquadLoginImageView);
            if (iSquadLoginImageView == null) {
                id = R.id.iSquadLoginImageView;
                break missingId;
            }

            // The search covers all descendants of the root, so a view nested inside a card or
            // inner layout is still found by its id alone.
            TextView iSquadLoginTextView = ViewBindings.findChildViewById(rootView, R.id.iSquadLoginTextView);
            if (iSquadLoginTextView == null) {
                id = R.id.iSquadLoginTextView;
                break missingId;
            }

            ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
            if (imageView4 == null) {
                id = R.id.imageView4;
                break missingId;
            }

            ImageView leftUserImageView = ViewBindings.findChildViewById(rootView, R.id.leftUserImageView);
            if (leftUserImageView == null) {
                id = R.id.leftUserImageView;
                break missingId;
            }

            TextView leftUserLevelTextView = ViewBindings.findChildViewById(rootView, R.id.leftUserLevelTextView);
            if (leftUserLevelTextView == null) {
                id = R.id.leftUserLevelTextView;
                break missingId;
            }

            ImageView leftUserLogOutImageView = ViewBindings.findChildViewById(rootView, R.id.leftUserLogOutImageView);
            if (leftUserLogOutImageView == null) {
                id = R.id.leftUserLogOutImageView;
                break missingId;
            }

            TextView leftUserNameTextView = ViewBindings.findChildViewById(rootView, R.id.leftUserNameTextView);
            if (leftUserNameTextView == null) {
                id = R.id.leftUserNameTextView;
                break missingId;
            }

            ImageView twitterLoginImageView = ViewBindings.findChildViewById(rootView, R.id.twitterLoginImageView);
            if (twitterLoginImageView == null) {
                id = R.id.twitterLoginImageView;
                break missingId;
            }

            TextView twitterLoginTextView = ViewBindings.findChildViewById(rootView, R.id.twitterLoginTextView);
            if (twitterLoginTextView == null) {
                id = R.id.twitterLoginTextView;
                break missingId;
            }

            // A plain View lookup, so any widget type under this id, and under view below,
            // satisfies it.
            View userBottomView = ViewBindings.findChildViewById(rootView, R.id.userBottomView);
            if (userBottomView == null) {
                id = R.id.userBottomView;
                break missingId;
            }

            // This is the last lookup; only its success leads to the return below, so the
            // constructor never receives a null view.
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                id = R.id.view;
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type makes
            // this throw ClassCastException even after every child was found.
            return new UserLeftMenuBinding((ConstraintLayout) rootView, btnLicencia, btnQr,
                    btnsIsquad, closeRightImageView, grass, guideline, guideline2, horizontalGuideline,
                    iSquadLoginImageView, iSquadLoginTextView, imageView4, leftUserImageView,
                    leftUserLevelTextView, leftUserLogOutImageView, leftUserNameTextView,
                    twitterLoginImageView, twitterLoginTextView, userBottomView, view);
        }
        // Only a break reaches this line, so id is always assigned before getResourceName turns it
        // back into its full name.
        String missingId = rootView.getResources().getResourceName(id);
        // The name has the package:type/entry form, for example "Missing required view with ID:
        // com.velvenex.isquadmontanismo:id/btnQr".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
