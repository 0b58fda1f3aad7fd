/*
 * Wraps the radar_markerview layout, whose RelativeLayout root holds one required TextView. Both
 * inflate methods end in bind, which looks that text view up and either returns a binding or
 * throws a NullPointerException naming the missing id.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RadarMarkerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView radarMarkerTextView;

  private RadarMarkerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView radarMarkerTextView) {
    this.rootView = rootView;
    this.radarMarkerTextView = radarMarkerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.radar_markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarMarkerviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports R.id.radarMarkerTextView.
    missingId: {
      id = R.id.radarMarkerTextView;
      TextView radarMarkerTextView = ViewBindings.findChildViewById(rootView, id);
      if (radarMarkerTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new RadarMarkerviewBinding((RelativeLayout) rootView, radarMarkerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
