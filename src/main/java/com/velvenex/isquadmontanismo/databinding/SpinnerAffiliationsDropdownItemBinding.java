/*
 * Binds spinner_affiliations_dropdown_item, a layout whose root is a single TextView. The binding
 * has no children to look up, so bind only checks and casts the root.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

public final class SpinnerAffiliationsDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView; both names point at one object.
   */
  @NonNull
  public final TextView affiliationsDropdownText;

  private SpinnerAffiliationsDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView affiliationsDropdownText) {
    this.rootView = rootView;
    this.affiliationsDropdownText = affiliationsDropdownText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAffiliationsDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAffiliationsDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_affiliations_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAffiliationsDropdownItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookup would otherwise fail first. A null root gives an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView affiliationsDropdownText = (TextView) rootView;

    return new SpinnerAffiliationsDropdownItemBinding((TextView) rootView, affiliationsDropdownText);
  }
}
