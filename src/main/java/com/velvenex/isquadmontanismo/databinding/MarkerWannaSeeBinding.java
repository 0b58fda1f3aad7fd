/*
 * Binds the marker_wanna_see layout, a ConstraintLayout root holding three text views, to typed
 * fields. Both inflate overloads build the tree and pass its root to bind. bind looks up the three
 * text views by ID and throws naming the first absent one; otherwise it builds an instance. The
 * root fills both getRoot and wannaSeeMarkerContainerView.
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

public final class MarkerWannaSeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFechaMarket;

  @NonNull
  public final TextView txtLugarMarket;

  @NonNull
  public final TextView txtNombreMarket;

  /**
   * Same object as the root; bind casts the root into it rather than searching by ID.
   */
  @NonNull
  public final ConstraintLayout wannaSeeMarkerContainerView;

  private MarkerWannaSeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFechaMarket, @NonNull TextView txtLugarMarket,
      @NonNull TextView txtNombreMarket,
      @NonNull ConstraintLayout wannaSeeMarkerContainerView) {
    this.rootView = rootView;
    this.txtFechaMarket = txtFechaMarket;
    this.txtLugarMarket = txtLugarMarket;
    this.txtNombreMarket = txtNombreMarket;
    this.wannaSeeMarkerContainerView = wannaSeeMarkerContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWannaSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWannaSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind needs; a null parent with
    // attachToParent true then fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.marker_wanna_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWannaSeeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked in this order: with txtLugarMarket and txtNombreMarket both absent, the error
      // names txtLugarMarket.
      id = R.id.txtFechaMarket;
      TextView txtFechaMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMarket == null) {
        break missingId;
      }

      id = R.id.txtLugarMarket;
      TextView txtLugarMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtLugarMarket == null) {
        break missingId;
      }

      id = R.id.txtNombreMarket;
      TextView txtNombreMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreMarket == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // text lookups have passed.
      ConstraintLayout wannaSeeMarkerContainerView = (ConstraintLayout) rootView;

      return new MarkerWannaSeeBinding((ConstraintLayout) rootView, txtFechaMarket, txtLugarMarket,
          txtNombreMarket, wannaSeeMarkerContainerView);
    }
    // Reached only through a break; getResourceName turns the ID left in id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
