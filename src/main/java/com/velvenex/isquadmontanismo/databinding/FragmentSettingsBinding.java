/*
 * Wraps the fragment_settings layout, whose root NestedScrollView is the only view referenced.
 * bind does no child lookups; it checks for null, casts the root and stores it twice.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView settingsNestedScrollView;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView settingsNestedScrollView) {
    this.rootView = rootView;
    this.settingsNestedScrollView = settingsNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Explicit null check; no child lookup runs that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException unless the layout's root is a NestedScrollView; this
    // field and getRoot end up as the same object.
    NestedScrollView settingsNestedScrollView = (NestedScrollView) rootView;

    return new FragmentSettingsBinding((NestedScrollView) rootView, settingsNestedScrollView);
  }
}
