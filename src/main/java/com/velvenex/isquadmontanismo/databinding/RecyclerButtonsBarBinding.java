/*
 * Wraps one inflated row layout made of a ConstraintLayout root with an image, a separator view, a
 * switch and a title text, and exposes each as a typed final field. Callers either call inflate,
 * which inflates the layout and passes the result to bind, or call bind directly on a view they
 * already hold. bind looks up every child by id and throws before any instance exists if one is
 * absent, so a constructed binding always has every field set.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerButtonsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout settingsButtonsBarContainerView;

  @NonNull
  public final ImageView settingsButtonsBarImageView;

  @NonNull
  public final View settingsButtonsBarSeparatorView;

  @NonNull
  public final SwitchCompat settingsButtonsBarSwitch;

  @NonNull
  public final TextView settingsButtonsBarTitleTextView;

  private RecyclerButtonsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsButtonsBarContainerView,
      @NonNull ImageView settingsButtonsBarImageView,
      @NonNull View settingsButtonsBarSeparatorView, @NonNull SwitchCompat settingsButtonsBarSwitch,
      @NonNull TextView settingsButtonsBarTitleTextView) {
    this.rootView = rootView;
    this.settingsButtonsBarContainerView = settingsButtonsBarContainerView;
    this.settingsButtonsBarImageView = settingsButtonsBarImageView;
    this.settingsButtonsBarSeparatorView = settingsButtonsBarSeparatorView;
    this.settingsButtonsBarSwitch = settingsButtonsBarSwitch;
    this.settingsButtonsBarTitleTextView = settingsButtonsBarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root tag cannot be turned into
    // layout params, so the caller's container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, while parent
    // still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.recycler_buttons_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerButtonsBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which the code after the block turns into the error message.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      // findChildViewById searches only the root's descendants, so the root could not be matched
      // by an id lookup anyway.
      ConstraintLayout settingsButtonsBarContainerView = (ConstraintLayout) rootView;

      id = R.id.settingsButtonsBarImageView;
      ImageView settingsButtonsBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarImageView == null) {
        break missingId;
      }

      id = R.id.settingsButtonsBarSeparatorView;
      View settingsButtonsBarSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarSeparatorView == null) {
        break missingId;
      }

      id = R.id.settingsButtonsBarSwitch;
      SwitchCompat settingsButtonsBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarSwitch == null) {
        break missingId;
      }

      id = R.id.settingsButtonsBarTitleTextView;
      TextView settingsButtonsBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarTitleTextView == null) {
        break missingId;
      }

      return new RecyclerButtonsBarBinding((ConstraintLayout) rootView,
          settingsButtonsBarContainerView, settingsButtonsBarImageView,
          settingsButtonsBarSeparatorView, settingsButtonsBarSwitch, settingsButtonsBarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
