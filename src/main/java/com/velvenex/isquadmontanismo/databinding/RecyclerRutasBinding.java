/*
 * Looks up, by id, the views of the recycler_rutas layout and keeps them in final fields, so
 * callers reach each view without repeated lookups. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind resolves every required child in a fixed order,
 * checks each for null, and hands the results to the private constructor. bind can also be given a
 * tree that was inflated elsewhere. The object holds no mutable state; every field points into the
 * one tree whose root getRoot returns.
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

public final class RecyclerRutasBinding implements ViewBinding {
  /**
   * When built through bind this is the same object as senderoConstraintLayout, because both come
   * from the one root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circularTextView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView descripcionTextView;

  @NonNull
  public final TextView dificultadTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView distanciaSenderoTextView;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final TextView lugarTextView;

  @NonNull
  public final TextView matriculaTextView;

  @NonNull
  public final ImageView rightBarImageView;

  @NonNull
  public final CardView senderoCardView;

  @NonNull
  public final ConstraintLayout senderoConstraintLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which supplies every argument already null-checked.
   */
  private RecyclerRutasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circularTextView, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextView descripcionTextView, @NonNull TextView dificultadTextView,
      @NonNull TextView distanceTextView, @NonNull TextView distanciaSenderoTextView,
      @NonNull Guideline guideline20, @NonNull Guideline guideline21,
      @NonNull TextView lugarTextView, @NonNull TextView matriculaTextView,
      @NonNull ImageView rightBarImageView, @NonNull CardView senderoCardView,
      @NonNull ConstraintLayout senderoConstraintLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.circularTextView = circularTextView;
    this.constraintLayout6 = constraintLayout6;
    this.descripcionTextView = descripcionTextView;
    this.dificultadTextView = dificultadTextView;
    this.distanceTextView = distanceTextView;
    this.distanciaSenderoTextView = distanciaSenderoTextView;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.lugarTextView = lugarTextView;
    this.matriculaTextView = matriculaTextView;
    this.rightBarImageView = rightBarImageView;
    this.senderoCardView = senderoCardView;
    this.senderoConstraintLayout = senderoConstraintLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Returns the root stored by bind; every other field refers to a view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no parent to be resolved against, so it
   * gets no LayoutParams from the layout here.
   */
  @NonNull
  public static RecyclerRutasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRutasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root, which bind needs;
    // with attaching it would return parent instead. Attaching is done by addView, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.recycler_rutas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRutasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The return at the end is the block's only normal exit; a break jumps to the throw with id
    // still holding the id just tried, so each id assignment must stay directly before its lookup.
    missingId: {
      id = R.id.circularTextView;
      // Lookups run in alphabetical order of field name. The typed result is cast, so a view under
      // this id with an unrelated class throws ClassCastException instead of taking the break.
      TextView circularTextView = ViewBindings.findChildViewById(rootView, id);
      if (circularTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.descripcionTextView;
      TextView descripcionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionTextView == null) {
        break missingId;
      }

      id = R.id.dificultadTextView;
      TextView dificultadTextView = ViewBindings.findChildViewById(rootView, id);
      if (dificultadTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.distanciaSenderoTextView;
      TextView distanciaSenderoTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanciaSenderoTextView == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.lugarTextView;
      TextView lugarTextView = ViewBindings.findChildViewById(rootView, id);
      if (lugarTextView == null) {
        break missingId;
      }

      id = R.id.matriculaTextView;
      TextView matriculaTextView = ViewBindings.findChildViewById(rootView, id);
      if (matriculaTextView == null) {
        break missingId;
      }

      id = R.id.rightBarImageView;
      ImageView rightBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightBarImageView == null) {
        break missingId;
      }

      id = R.id.senderoCardView;
      CardView senderoCardView = ViewBindings.findChildViewById(rootView, id);
      if (senderoCardView == null) {
        break missingId;
      }

      // The root itself fills this slot, with no lookup and no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before textView2, textView3 and textView4
      // are checked.
      ConstraintLayout senderoConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many are TextViews, so a swap
      // would still compile but put views in the wrong fields.
      return new RecyclerRutasBinding((ConstraintLayout) rootView, circularTextView,
          constraintLayout6, descripcionTextView, dificultadTextView, distanceTextView,
          distanciaSenderoTextView, guideline20, guideline21, lugarTextView, matriculaTextView,
          rightBarImageView, senderoCardView, senderoConstraintLayout, textView2, textView3,
          textView4);
    }
    // Only the first missing id in lookup order is reported, even if several are missing. For
    // example, the message may end with "com.velvenex.isquadmontanismo:id/lugarTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
