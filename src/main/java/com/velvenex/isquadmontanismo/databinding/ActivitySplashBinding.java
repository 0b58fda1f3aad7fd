/*
 * Gives typed access to the views of the activity_splash layout, whose root is a ConstraintLayout.
 * Both inflate overloads end in bind, which looks up seven required children by id. bind builds
 * the immutable binding only when every lookup succeeds. The root appears twice, as the private
 * rootView behind getRoot and as the public root field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextview;

  @NonNull
  public final ImageView girarLeftImageView;

  @NonNull
  public final ImageView imgAnimacion;

  @NonNull
  public final LottieAnimationView lottieBandAnimationView;

  @NonNull
  public final LottieAnimationView reverseLottieBandAnimationView;

  /**
   * Same object as rootView, filled by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView splashLoadingView;

  /**
   * Declared as a plain View, so callers must cast before using any subclass methods.
   */
  @NonNull
  public final View textureVideoView;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextview, @NonNull ImageView girarLeftImageView,
      @NonNull ImageView imgAnimacion, @NonNull LottieAnimationView lottieBandAnimationView,
      @NonNull LottieAnimationView reverseLottieBandAnimationView, @NonNull ConstraintLayout root,
      @NonNull LottieAnimationView splashLoadingView, @NonNull View textureVideoView) {
    this.rootView = rootView;
    this.appVersionTextview = appVersionTextview;
    this.girarLeftImageView = girarLeftImageView;
    this.imgAnimacion = imgAnimacion;
    this.lottieBandAnimationView = lottieBandAnimationView;
    this.reverseLottieBandAnimationView = reverseLottieBandAnimationView;
    this.root = root;
    this.splashLoadingView = splashLoadingView;
    this.textureVideoView = textureVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout root; a true attachToParent flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id, or a ClassCastException if the root
   * or a found view has an unexpected type.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the failed view. For
    // example, if splashLoadingView is absent, id equals R.id.splashLoadingView when the block
    // exits.
    missingId: {
      id = R.id.appVersionTextview;
      TextView appVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextview == null) {
        break missingId;
      }

      id = R.id.girarLeftImageView;
      ImageView girarLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (girarLeftImageView == null) {
        break missingId;
      }

      id = R.id.imgAnimacion;
      ImageView imgAnimacion = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimacion == null) {
        break missingId;
      }

      id = R.id.lottieBandAnimationView;
      LottieAnimationView lottieBandAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieBandAnimationView == null) {
        break missingId;
      }

      id = R.id.reverseLottieBandAnimationView;
      LottieAnimationView reverseLottieBandAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reverseLottieBandAnimationView == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root of the wrong type is reported only after
      // the first five views are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.splashLoadingView;
      LottieAnimationView splashLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingView == null) {
        break missingId;
      }

      id = R.id.textureVideoView;
      View textureVideoView = ViewBindings.findChildViewById(rootView, id);
      if (textureVideoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast root is passed as both rootView
      // and root.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appVersionTextview,
          girarLeftImageView, imgAnimacion, lottieBandAnimationView, reverseLottieBandAnimationView,
          root, splashLoadingView, textureVideoView);
    }
    // Reached only through a break; the stored id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
