/*
 * Wraps the spinner_text_down layout so callers reach its single text view through a field instead
 * of a findViewById call. Either inflate method builds the layout and hands its root to bind,
 * which finds the child by id, casts the root to ConstraintLayout and stores both in an immutable
 * instance; bind alone serves a view that was inflated somewhere else.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class SpinnerTextDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView spinnerDownTextView;

    private SpinnerTextDownBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView spinnerDownTextView) {
        this.rootView = rootView;
        this.spinnerDownTextView = spinnerDownTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerTextDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerTextDownBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root while parent still supplies its
        // LayoutParams; attaching is done by hand below, and a true attachToParent needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.spinner_text_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerTextDownBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            TextView spinnerDownTextView = ViewBindings.findChildViewById(rootView, R.id.spinnerDownTextView);
            if (spinnerDownTextView == null) {
                id = R.id.spinnerDownTextView;
                break missingId;
            }

            return new SpinnerTextDownBinding((ConstraintLayout) rootView, spinnerDownTextView);
        }
        // Control reaches this line only through the break, so id always names the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
