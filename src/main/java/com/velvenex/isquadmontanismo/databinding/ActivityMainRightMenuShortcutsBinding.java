/*
 * Binds the activity_main_right_menu_shortcuts layout, whose root is the only bound view. getRoot
 * and rightMenu return the same ConstraintLayout, since bind casts the root once and uses it for
 * both.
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

public final class ActivityMainRightMenuShortcutsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rightMenu;

  /**
   * Only bind calls this, and it passes one object for both parameters.
   */
  private ActivityMainRightMenuShortcutsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMainRightMenuShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRightMenuShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false inside inflate, so the returned view is the layout root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_main_right_menu_shortcuts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRightMenuShortcutsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because no lookup follows that would detect it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails with a ClassCastException.
    ConstraintLayout rightMenu = (ConstraintLayout) rootView;

    return new ActivityMainRightMenuShortcutsBinding((ConstraintLayout) rootView, rightMenu);
  }
}
