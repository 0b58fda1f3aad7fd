/*
 * Wraps the button_bar_item layout, whose root is a single AppCompatImageView, so callers get that
 * image view as a typed field. Both inflate overloads end in bind, which casts the root. As a
 * result, rootView and buttonsBarItemImageView refer to the same view object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

import java.util.Objects;

public final class ButtonBarItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView buttonsBarItemImageView;

  private ButtonBarItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView buttonsBarItemImageView) {
    this.rootView = rootView;
    this.buttonsBarItemImageView = buttonsBarItemImageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the view is not
    // attached here. Attaching is left to addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.button_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root is itself the image view, so a root of any other type fails this cast with
    // ClassCastException.
    AppCompatImageView buttonsBarItemImageView = (AppCompatImageView) rootView;

    return new ButtonBarItemBinding((AppCompatImageView) rootView, buttonsBarItemImageView);
  }
}
