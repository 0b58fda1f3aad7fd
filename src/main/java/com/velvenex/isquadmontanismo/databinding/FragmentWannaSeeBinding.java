/*
 * Binds the fragment_wanna_see layout to typed fields so callers reach its image buttons, text
 * views, slider, map, guidelines and list without looking up IDs themselves. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds every required descendant
 * by ID, fails on the first one absent, and passes all of them to the private constructor. That
 * constructor is reached only from bind after every null check, so each public field of a returned
 * instance holds a view. The root must be a NestedScrollView, and it serves as both the getRoot
 * value and the wannaSeeNestedScrollView field.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.ramotion.fluidslider.FluidSlider;
import com.velvenex.isquadmontanismo.R;

public final class FragmentWannaSeeBinding implements ViewBinding {
  /**
   * Same object as wannaSeeNestedScrollView; kept private and exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btn15Dias;

  @NonNull
  public final ImageView btn30Dias;

  @NonNull
  public final ImageView btn60Dias;

  @NonNull
  public final ImageView btn7Dias;

  @NonNull
  public final ImageView btnUnDia;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView distanceTextView;

  /**
   * bind only checks that some view has this ID and casts it to FluidSlider; a view of another
   * class under this ID fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final FluidSlider fluidSlider;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ConstraintLayout lowContainerView;

  /**
   * Held only as a reference; nothing here forwards lifecycle calls to this MapView, so the owner
   * of the binding has to do that.
   */
  @NonNull
  public final MapView mapsView;

  @NonNull
  public final ImageView sortImageView;

  @NonNull
  public final TextView txtSelDistancia;

  @NonNull
  public final TextView txtSelOrden;

  @NonNull
  public final TextView txtSelTiempo;

  @NonNull
  public final RecyclerView wannaSeeMatchesRecyclerView;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final NestedScrollView wannaSeeNestedScrollView;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded;
   * adding a view means changing the fields, this list and bind together.
   */
  private FragmentWannaSeeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btn15Dias,
      @NonNull ImageView btn30Dias, @NonNull ImageView btn60Dias, @NonNull ImageView btn7Dias,
      @NonNull ImageView btnUnDia, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView distanceTextView,
      @NonNull FluidSlider fluidSlider, @NonNull Guideline guideline10, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline9, @NonNull Guideline horizontalGuideline,
      @NonNull ConstraintLayout lowContainerView, @NonNull MapView mapsView,
      @NonNull ImageView sortImageView, @NonNull TextView txtSelDistancia,
      @NonNull TextView txtSelOrden, @NonNull TextView txtSelTiempo,
      @NonNull RecyclerView wannaSeeMatchesRecyclerView,
      @NonNull NestedScrollView wannaSeeNestedScrollView) {
    this.rootView = rootView;
    this.btn15Dias = btn15Dias;
    this.btn30Dias = btn30Dias;
    this.btn60Dias = btn60Dias;
    this.btn7Dias = btn7Dias;
    this.btnUnDia = btnUnDia;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.distanceTextView = distanceTextView;
    this.fluidSlider = fluidSlider;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline9 = guideline9;
    this.horizontalGuideline = horizontalGuideline;
    this.lowContainerView = lowContainerView;
    this.mapsView = mapsView;
    this.sortImageView = sortImageView;
    this.txtSelDistancia = txtSelDistancia;
    this.txtSelOrden = txtSelOrden;
    this.txtSelTiempo = txtSelTiempo;
    this.wannaSeeMatchesRecyclerView = wannaSeeMatchesRecyclerView;
    this.wannaSeeNestedScrollView = wannaSeeNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWannaSeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWannaSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false stops it
    // from attaching; with true it would return the parent instead of this layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_wanna_see, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWannaSeeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the last ID tried; a break leaves the block with that ID still set, and the
    // code after the block builds the error message from it.
    missingId: {
      // Lookup order decides which view is reported: with btn_15_dias present and btn_30_dias
      // absent, the message names btn_30_dias even if later views are also absent.
      id = R.id.btn_15_dias;
      // findChildViewById searches the root's descendants; the result is cast to ImageView on
      // assignment, so a different view class under this ID fails with ClassCastException.
      ImageView btn15Dias = ViewBindings.findChildViewById(rootView, id);
      if (btn15Dias == null) {
        break missingId;
      }

      id = R.id.btn_30_dias;
      ImageView btn30Dias = ViewBindings.findChildViewById(rootView, id);
      if (btn30Dias == null) {
        break missingId;
      }

      id = R.id.btn_60_dias;
      ImageView btn60Dias = ViewBindings.findChildViewById(rootView, id);
      if (btn60Dias == null) {
        break missingId;
      }

      id = R.id.btn_7_dias;
      ImageView btn7Dias = ViewBindings.findChildViewById(rootView, id);
      if (btn7Dias == null) {
        break missingId;
      }

      id = R.id.btn_un_dia;
      ImageView btnUnDia = ViewBindings.findChildViewById(rootView, id);
      if (btnUnDia == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.fluidSlider;
      FluidSlider fluidSlider = ViewBindings.findChildViewById(rootView, id);
      if (fluidSlider == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.mapsView;
      MapView mapsView = ViewBindings.findChildViewById(rootView, id);
      if (mapsView == null) {
        break missingId;
      }

      id = R.id.sortImageView;
      ImageView sortImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortImageView == null) {
        break missingId;
      }

      id = R.id.txtSelDistancia;
      TextView txtSelDistancia = ViewBindings.findChildViewById(rootView, id);
      if (txtSelDistancia == null) {
        break missingId;
      }

      id = R.id.txtSelOrden;
      TextView txtSelOrden = ViewBindings.findChildViewById(rootView, id);
      if (txtSelOrden == null) {
        break missingId;
      }

      id = R.id.txtSelTiempo;
      TextView txtSelTiempo = ViewBindings.findChildViewById(rootView, id);
      if (txtSelTiempo == null) {
        break missingId;
      }

      id = R.id.wannaSeeMatchesRecyclerView;
      RecyclerView wannaSeeMatchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wannaSeeMatchesRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for: a root that is not a NestedScrollView fails here with
      // ClassCastException, but only after all the lookups above have passed.
      NestedScrollView wannaSeeNestedScrollView = (NestedScrollView) rootView;

      return new FragmentWannaSeeBinding((NestedScrollView) rootView, btn15Dias, btn30Dias,
          btn60Dias, btn7Dias, btnUnDia, constraintLayout2, constraintLayout3, distanceTextView,
          fluidSlider, guideline10, guideline3, guideline4, guideline9, horizontalGuideline,
          lowContainerView, mapsView, sortImageView, txtSelDistancia, txtSelOrden, txtSelTiempo,
          wannaSeeMatchesRecyclerView, wannaSeeNestedScrollView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and both inflate overloads never hand out a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
