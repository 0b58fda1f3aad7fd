/*
 * Binds the home_layout_classic layout to typed fields: six image views, six icon views, a
 * separator and two vertical views inside a ConstraintLayout root. Either inflate overload builds
 * the tree and passes its root to bind. bind checks each child ID in a fixed order and throws
 * naming the first one absent. Otherwise it hands all the views to the private constructor, so
 * every field of a returned instance is set. The root fills both getRoot and
 * classicHomeContainerView.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class HomeLayoutClassicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout classicHomeContainerView;

  @NonNull
  public final ImageView classicHomeImageView11;

  @NonNull
  public final ImageView classicHomeImageView12;

  @NonNull
  public final ImageView classicHomeImageView13;

  @NonNull
  public final ImageView classicHomeImageView21;

  @NonNull
  public final ImageView classicHomeImageView22;

  @NonNull
  public final ImageView classicHomeImageView23;

  /**
   * Typed as plain View, like icon2 to icon6, separatorView and the two vertical views, so bind
   * accepts any view class under these IDs and never fails with a cast error for them; callers
   * needing a subtype must cast.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final View icon3;

  @NonNull
  public final View icon4;

  @NonNull
  public final View icon5;

  @NonNull
  public final View icon6;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View verticalView1;

  @NonNull
  public final View verticalView2;

  /**
   * Private and reached only from bind after every lookup has passed; argument order matches the
   * field order, so adding a view means changing bind and this list together.
   */
  private HomeLayoutClassicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout classicHomeContainerView, @NonNull ImageView classicHomeImageView11,
      @NonNull ImageView classicHomeImageView12, @NonNull ImageView classicHomeImageView13,
      @NonNull ImageView classicHomeImageView21, @NonNull ImageView classicHomeImageView22,
      @NonNull ImageView classicHomeImageView23, @NonNull View icon1, @NonNull View icon2,
      @NonNull View icon3, @NonNull View icon4, @NonNull View icon5, @NonNull View icon6,
      @NonNull View separatorView, @NonNull View verticalView1, @NonNull View verticalView2) {
    this.rootView = rootView;
    this.classicHomeContainerView = classicHomeContainerView;
    this.classicHomeImageView11 = classicHomeImageView11;
    this.classicHomeImageView12 = classicHomeImageView12;
    this.classicHomeImageView13 = classicHomeImageView13;
    this.classicHomeImageView21 = classicHomeImageView21;
    this.classicHomeImageView22 = classicHomeImageView22;
    this.classicHomeImageView23 = classicHomeImageView23;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.separatorView = separatorView;
    this.verticalView1 = verticalView1;
    this.verticalView2 = verticalView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root rather than the parent, which bind
    // needs; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.home_layout_classic, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutClassicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // In this bind the cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout classicHomeContainerView = (ConstraintLayout) rootView;

      // Lookups run top to bottom and the first null breaks out: if icon3 and separatorView are
      // both absent, only icon3 is named.
      id = R.id.classicHomeImageView11;
      ImageView classicHomeImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView11 == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView12;
      ImageView classicHomeImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView12 == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView13;
      ImageView classicHomeImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView13 == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView21;
      ImageView classicHomeImageView21 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView21 == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView22;
      ImageView classicHomeImageView22 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView22 == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView23;
      ImageView classicHomeImageView23 = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView23 == null) {
        break missingId;
      }

      id = R.id.icon1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      View icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      View icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      View icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      View icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.verticalView1;
      View verticalView1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalView1 == null) {
        break missingId;
      }

      id = R.id.verticalView2;
      View verticalView2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalView2 == null) {
        break missingId;
      }

      return new HomeLayoutClassicBinding((ConstraintLayout) rootView, classicHomeContainerView,
          classicHomeImageView11, classicHomeImageView12, classicHomeImageView13,
          classicHomeImageView21, classicHomeImageView22, classicHomeImageView23, icon1, icon2,
          icon3, icon4, icon5, icon6, separatorView, verticalView1, verticalView2);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the error is thrown, bind and both inflate overloads never return an instance with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
