/*
 * Binds the activity_main_right_menu layout, whose root is itself the only bound view. rootView
 * and rightMenu always hold the same ConstraintLayout, because bind performs no child lookups.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

public final class ActivityMainRightMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rightMenu;

  /**
   * Private; bind passes the same object for both parameters.
   */
  private ActivityMainRightMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rightMenu) {
    this.rootView = rootView;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRightMenuBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other type throws a ClassCastException here.
    ConstraintLayout rightMenu = (ConstraintLayout) rootView;

    return new ActivityMainRightMenuBinding((ConstraintLayout) rootView, rightMenu);
  }
}
