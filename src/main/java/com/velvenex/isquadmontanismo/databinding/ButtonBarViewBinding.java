/*
 * Binds the button_bar_view layout: a ConstraintLayout root holding a container, a RecyclerView, a
 * no-items text view and a separator. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order. It either returns a binding that holds all four or
 * throws, naming the first id it could not find. getRoot returns the root that bind cast.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class ButtonBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsBarContainerView;

  @NonNull
  public final RecyclerView buttonsBarRecyclerView;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final View separatorView;

  private ButtonBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsBarContainerView,
      @NonNull RecyclerView buttonsBarRecyclerView, @NonNull TextView noItemsTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.buttonsBarContainerView = buttonsBarContainerView;
    this.buttonsBarRecyclerView = buttonsBarRecyclerView;
    this.noItemsTextView = noItemsTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The addView
    // call then attaches only when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.button_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. If both noItemsTextView and separatorView are absent, id still
      // holds R.id.noItemsTextView at the break, so that is the one reported.
      id = R.id.buttonsBarContainerView;
      LinearLayout buttonsBarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarContainerView == null) {
        break missingId;
      }

      id = R.id.buttonsBarRecyclerView;
      RecyclerView buttonsBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarRecyclerView == null) {
        break missingId;
      }

      id = R.id.noItemsTextView;
      TextView noItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException here, not as a missing-view error.
      return new ButtonBarViewBinding((ConstraintLayout) rootView, buttonsBarContainerView,
          buttonsBarRecyclerView, noItemsTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
