/*
 * Collects typed references to the views of the fragment_rutas layout so callers do not need their
 * own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id, stops at the first one it cannot find, and throws a
 * NullPointerException that names it. When every lookup succeeds, bind hands all the views to the
 * private constructor. The root must be a ConstraintLayout, and it is reachable both through
 * getRoot and through the mapaConstraintLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.velvenex.isquadmontanismo.R;

import org.osmdroid.views.MapView;

public final class FragmentRutasBinding implements ViewBinding {
  /**
   * Holds the same object as mapaConstraintLayout; it is private and returned only through
   * getRoot, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView altimetriaCardView;

  @NonNull
  public final ImageView altimetriaImageView;

  /**
   * Typed as the charting library's LineChart, so the layout element with this id must be that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LineChart altimetriaLineChar;

  @NonNull
  public final ImageView baseIGNImageView;

  @NonNull
  public final TextView baseIGNTextView;

  @NonNull
  public final CardView capasCardView;

  @NonNull
  public final ImageView capasImageView;

  @NonNull
  public final ConstraintLayout contentAltimetriaRutas;

  /**
   * The osmdroid map widget; bind looks it up by id like the other views, so the layout must place
   * it somewhere below the root.
   */
  @NonNull
  public final MapView mapView;

  /**
   * bind does not search for this view by id; it stores the root here, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mapaConstraintLayout;

  @NonNull
  public final ImageView openStreetMapImageView;

  @NonNull
  public final TextView openStreetMapsTextView;

  @NonNull
  public final ImageView posicionImageView;

  @NonNull
  public final CardView positionCardView;

  @NonNull
  public final ImageView rasterIGNImageView;

  @NonNull
  public final TextView rasterIGNtextView;

  @NonNull
  public final CardView rutasCardView;

  @NonNull
  public final ImageView rutasImageView;

  @NonNull
  public final RecyclerView rutasRecyclerView;

  @NonNull
  public final ImageView sateliteIGNImageView;

  @NonNull
  public final TextView sateliteIGNTextView;

  @NonNull
  public final ImageView seguimientoImageView;

  @NonNull
  public final CardView seguirCardView;

  @NonNull
  public final CardView selectedCapasCardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout tituloConstraintLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field of a
   * constructed instance is null.
   */
  private FragmentRutasBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView altimetriaCardView, @NonNull ImageView altimetriaImageView,
      @NonNull LineChart altimetriaLineChar, @NonNull ImageView baseIGNImageView,
      @NonNull TextView baseIGNTextView, @NonNull CardView capasCardView,
      @NonNull ImageView capasImageView, @NonNull ConstraintLayout contentAltimetriaRutas,
      @NonNull MapView mapView, @NonNull ConstraintLayout mapaConstraintLayout,
      @NonNull ImageView openStreetMapImageView, @NonNull TextView openStreetMapsTextView,
      @NonNull ImageView posicionImageView, @NonNull CardView positionCardView,
      @NonNull ImageView rasterIGNImageView, @NonNull TextView rasterIGNtextView,
      @NonNull CardView rutasCardView, @NonNull ImageView rutasImageView,
      @NonNull RecyclerView rutasRecyclerView, @NonNull ImageView sateliteIGNImageView,
      @NonNull TextView sateliteIGNTextView, @NonNull ImageView seguimientoImageView,
      @NonNull CardView seguirCardView, @NonNull CardView selectedCapasCardView,
      @NonNull TextView textView, @NonNull ConstraintLayout tituloConstraintLayout) {
    this.rootView = rootView;
    this.altimetriaCardView = altimetriaCardView;
    this.altimetriaImageView = altimetriaImageView;
    this.altimetriaLineChar = altimetriaLineChar;
    this.baseIGNImageView = baseIGNImageView;
    this.baseIGNTextView = baseIGNTextView;
    this.capasCardView = capasCardView;
    this.capasImageView = capasImageView;
    this.contentAltimetriaRutas = contentAltimetriaRutas;
    this.mapView = mapView;
    this.mapaConstraintLayout = mapaConstraintLayout;
    this.openStreetMapImageView = openStreetMapImageView;
    this.openStreetMapsTextView = openStreetMapsTextView;
    this.posicionImageView = posicionImageView;
    this.positionCardView = positionCardView;
    this.rasterIGNImageView = rasterIGNImageView;
    this.rasterIGNtextView = rasterIGNtextView;
    this.rutasCardView = rutasCardView;
    this.rutasImageView = rutasImageView;
    this.rutasRecyclerView = rutasRecyclerView;
    this.sateliteIGNImageView = sateliteIGNImageView;
    this.sateliteIGNTextView = sateliteIGNTextView;
    this.seguimientoImageView = seguimientoImageView;
    this.seguirCardView = seguirCardView;
    this.selectedCapasCardView = selectedCapasCardView;
    this.textView = textView;
    this.tituloConstraintLayout = tituloConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, typed as the layout's top-level
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRutasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRutasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root receives
    // layout params that parent generates, and any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_rutas, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but if attachToParent is true and parent is null, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // A missing view surfaces here as bind's exception, possibly after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRutasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labeled block to the throw at the end, and id still
    // holds the id that was being searched. Example: if altimetriaCardView and capasCardView were
    // both absent, the first break leaves id = R.id.altimetriaCardView, so only that view is
    // reported.
    missingId: {
      id = R.id.altimetriaCardView;
      // findChildViewById searches the root's descendants, not the root itself. Because its return
      // type is generic, a view of the wrong class fails with a ClassCastException on this
      // assignment instead of counting as missing.
      CardView altimetriaCardView = ViewBindings.findChildViewById(rootView, id);
      if (altimetriaCardView == null) {
        break missingId;
      }

      id = R.id.altimetriaImageView;
      ImageView altimetriaImageView = ViewBindings.findChildViewById(rootView, id);
      if (altimetriaImageView == null) {
        break missingId;
      }

      id = R.id.altimetriaLineChar;
      LineChart altimetriaLineChar = ViewBindings.findChildViewById(rootView, id);
      if (altimetriaLineChar == null) {
        break missingId;
      }

      id = R.id.baseIGNImageView;
      ImageView baseIGNImageView = ViewBindings.findChildViewById(rootView, id);
      if (baseIGNImageView == null) {
        break missingId;
      }

      id = R.id.baseIGNTextView;
      TextView baseIGNTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseIGNTextView == null) {
        break missingId;
      }

      id = R.id.capasCardView;
      CardView capasCardView = ViewBindings.findChildViewById(rootView, id);
      if (capasCardView == null) {
        break missingId;
      }

      id = R.id.capasImageView;
      ImageView capasImageView = ViewBindings.findChildViewById(rootView, id);
      if (capasImageView == null) {
        break missingId;
      }

      id = R.id.contentAltimetriaRutas;
      ConstraintLayout contentAltimetriaRutas = ViewBindings.findChildViewById(rootView, id);
      if (contentAltimetriaRutas == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root is taken directly because the child lookup skips it. The cast throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout mapaConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.openStreetMapImageView;
      ImageView openStreetMapImageView = ViewBindings.findChildViewById(rootView, id);
      if (openStreetMapImageView == null) {
        break missingId;
      }

      id = R.id.openStreetMapsTextView;
      TextView openStreetMapsTextView = ViewBindings.findChildViewById(rootView, id);
      if (openStreetMapsTextView == null) {
        break missingId;
      }

      id = R.id.posicionImageView;
      ImageView posicionImageView = ViewBindings.findChildViewById(rootView, id);
      if (posicionImageView == null) {
        break missingId;
      }

      id = R.id.positionCardView;
      CardView positionCardView = ViewBindings.findChildViewById(rootView, id);
      if (positionCardView == null) {
        break missingId;
      }

      id = R.id.rasterIGNImageView;
      ImageView rasterIGNImageView = ViewBindings.findChildViewById(rootView, id);
      if (rasterIGNImageView == null) {
        break missingId;
      }

      id = R.id.rasterIGNtextView;
      TextView rasterIGNtextView = ViewBindings.findChildViewById(rootView, id);
      if (rasterIGNtextView == null) {
        break missingId;
      }

      id = R.id.rutasCardView;
      CardView rutasCardView = ViewBindings.findChildViewById(rootView, id);
      if (rutasCardView == null) {
        break missingId;
      }

      id = R.id.rutasImageView;
      ImageView rutasImageView = ViewBindings.findChildViewById(rootView, id);
      if (rutasImageView == null) {
        break missingId;
      }

      id = R.id.rutasRecyclerView;
      RecyclerView rutasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rutasRecyclerView == null) {
        break missingId;
      }

      id = R.id.sateliteIGNImageView;
      ImageView sateliteIGNImageView = ViewBindings.findChildViewById(rootView, id);
      if (sateliteIGNImageView == null) {
        break missingId;
      }

      id = R.id.sateliteIGNTextView;
      TextView sateliteIGNTextView = ViewBindings.findChildViewById(rootView, id);
      if (sateliteIGNTextView == null) {
        break missingId;
      }

      id = R.id.seguimientoImageView;
      ImageView seguimientoImageView = ViewBindings.findChildViewById(rootView, id);
      if (seguimientoImageView == null) {
        break missingId;
      }

      id = R.id.seguirCardView;
      CardView seguirCardView = ViewBindings.findChildViewById(rootView, id);
      if (seguirCardView == null) {
        break missingId;
      }

      id = R.id.selectedCapasCardView;
      CardView selectedCapasCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCapasCardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tituloConstraintLayout;
      ConstraintLayout tituloConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tituloConstraintLayout == null) {
        break missingId;
      }

      // This line is reached only if no check broke out, so every argument is non-null; the root
      // is passed twice, once as rootView and once as mapaConstraintLayout.
      return new FragmentRutasBinding((ConstraintLayout) rootView, altimetriaCardView,
          altimetriaImageView, altimetriaLineChar, baseIGNImageView, baseIGNTextView, capasCardView,
          capasImageView, contentAltimetriaRutas, mapView, mapaConstraintLayout,
          openStreetMapImageView, openStreetMapsTextView, posicionImageView, positionCardView,
          rasterIGNImageView, rasterIGNtextView, rutasCardView, rutasImageView, rutasRecyclerView,
          sateliteIGNImageView, sateliteIGNTextView, seguimientoImageView, seguirCardView,
          selectedCapasCardView, textView, tituloConstraintLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block; the
    // message names the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
