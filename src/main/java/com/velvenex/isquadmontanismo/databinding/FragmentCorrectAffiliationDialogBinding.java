/*
 * Binds the layout R.layout.fragment_correct_affiliation_dialog, whose root is a ConstraintLayout,
 * to a button field and a title field. inflate builds the tree and hands the root to bind. bind
 * looks up the button first and then the title, and builds the binding only when both are found.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentCorrectAffiliationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton correctAffiliationButton;

  @NonNull
  public final TextView correctAffiliationTitle;

  private FragmentCorrectAffiliationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton correctAffiliationButton, @NonNull TextView correctAffiliationTitle) {
    this.rootView = rootView;
    this.correctAffiliationButton = correctAffiliationButton;
    this.correctAffiliationTitle = correctAffiliationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorrectAffiliationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is left detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectAffiliationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the attachment is done separately. A true attachToParent
    // with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_correct_affiliation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectAffiliationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.correct_affiliation_button;
      AppCompatButton correctAffiliationButton = ViewBindings.findChildViewById(rootView, id);
      if (correctAffiliationButton == null) {
        break missingId;
      }

      id = R.id.correct_affiliation_title;
      TextView correctAffiliationTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctAffiliationTitle == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both lookups have already succeeded.
      return new FragmentCorrectAffiliationDialogBinding((ConstraintLayout) rootView,
          correctAffiliationButton, correctAffiliationTitle);
    }
    // If the button is missing, the break leaves id at the button's id even when the title is also
    // absent, because the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
