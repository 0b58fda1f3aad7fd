/*
 * Binds the recycler_loading_more layout: a ConstraintLayout root with one Lottie animation view.
 * Both inflate overloads lead to bind, which returns a binding when loadingMoreAnimationView is
 * found and otherwise throws a NullPointerException naming that id.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

public final class RecyclerLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the view with this id must be of that
   * class, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadingMoreAnimationView;

  private RecyclerLoadingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingMoreAnimationView) {
    this.rootView = rootView;
    this.loadingMoreAnimationView = loadingMoreAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLoadingMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingMoreAnimationView;
      LottieAnimationView loadingMoreAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreAnimationView == null) {
        break missingId;
      }

      // The root is cast only at this point, after the single lookup, so a root of another type
      // throws ClassCastException here.
      return new RecyclerLoadingMoreBinding((ConstraintLayout) rootView,
          loadingMoreAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
