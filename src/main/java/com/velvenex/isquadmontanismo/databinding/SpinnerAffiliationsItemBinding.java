/*
 * Binds spinner_affiliations_item, whose root is itself a TextView. bind checks the root for null,
 * casts it, and stores it under both rootView and text1, with no child lookups.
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

public final class SpinnerAffiliationsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, not a child view, so reading text1 and calling getRoot reach one
   * TextView.
   */
  @NonNull
  public final TextView text1;

  private SpinnerAffiliationsItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAffiliationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAffiliationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_affiliations_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAffiliationsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the layout root is any other view type. Nothing
    // else is validated.
    TextView text1 = (TextView) rootView;

    return new SpinnerAffiliationsItemBinding((TextView) rootView, text1);
  }
}
