/*
 * Gives typed access to the two text views of the spinner_text_filtros layout. The inflate pair
 * builds the layout and defers to bind, which looks up both children by id under the root, casts
 * the root to ConstraintLayout and returns an instance whose fields are final and never null; if a
 * child is absent, no instance is made at all.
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

public final class SpinnerTextFiltrosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView spinnerSecundaryTextView;

    @NonNull
    public final TextView spinnerTextView;

    private SpinnerTextFiltrosBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView spinnerSecundaryTextView,
                                      @NonNull TextView spinnerTextView) {
        this.rootView = rootView;
        this.spinnerSecundaryTextView = spinnerSecundaryTextView;
        this.spinnerTextView = spinnerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerTextFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the layout's own root layout attributes have
        // no parent from which to build LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerTextFiltrosBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_text_filtros, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerTextFiltrosBinding bind(@NonNull View rootView) {
        // Leaves the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so if both views are absent,
            // only spinnerSecundaryTextView is named in the exception.
            TextView spinnerSecundaryTextView = ViewBindings.findChildViewById(rootView, R.id.spinnerSecundaryTextView);
            if (spinnerSecundaryTextView == null) {
                id = R.id.spinnerSecundaryTextView;
                break missingId;
            }

            TextView spinnerTextView = ViewBindings.findChildViewById(rootView, R.id.spinnerTextView);
            if (spinnerTextView == null) {
                id = R.id.spinnerTextView;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, for
            // example when bind is handed a view that was not inflated from this layout.
            return new SpinnerTextFiltrosBinding((ConstraintLayout) rootView,
                    spinnerSecundaryTextView, spinnerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
