/*
 * Binds the recycler_tipos layout, whose root is a ConstraintLayout, to four typed child fields
 * through the same inflate-then-bind path. It throws with the resource name of the first child
 * that cannot be found.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerTiposBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under this id passes the lookup. Callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final CardView tipoCardView;

  @NonNull
  public final ConstraintLayout tipoConstraintLayout;

  @NonNull
  public final TextView tipoTextView;

  private RecyclerTiposBinding(@NonNull ConstraintLayout rootView, @NonNull View selectedView,
      @NonNull CardView tipoCardView, @NonNull ConstraintLayout tipoConstraintLayout,
      @NonNull TextView tipoTextView) {
    this.rootView = rootView;
    this.selectedView = selectedView;
    this.tipoCardView = tipoCardView;
    this.tipoConstraintLayout = tipoConstraintLayout;
    this.tipoTextView = tipoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTiposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTiposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the layout root comes back. Attaching, if asked for, is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_tipos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTiposBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run selectedView, tipoCardView, tipoConstraintLayout, then tipoTextView. When more
    // than one is missing, the earliest of these is the one reported.
    missingId: {
      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tipoCardView;
      CardView tipoCardView = ViewBindings.findChildViewById(rootView, id);
      if (tipoCardView == null) {
        break missingId;
      }

      id = R.id.tipoConstraintLayout;
      ConstraintLayout tipoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tipoTextView;
      TextView tipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipoTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four children exist, so any other root
      // type fails here with ClassCastException.
      return new RecyclerTiposBinding((ConstraintLayout) rootView, selectedView, tipoCardView,
          tipoConstraintLayout, tipoTextView);
    }
    // id still holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
