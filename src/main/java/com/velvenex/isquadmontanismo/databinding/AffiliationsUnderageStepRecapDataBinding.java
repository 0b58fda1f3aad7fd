/*
 * Wraps the parent recap layout so callers reach each view as a field instead of searching by id.
 * inflate builds the view tree from R.layout.affiliations_underage_step_recap_data and passes its
 * root to bind. bind looks up fifteen children in a fixed order and hands them, with the root, to
 * the private constructor. Each reference is final and set once, so a binding stays tied to the
 * tree it was built from, and a new tree needs a new bind call.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Binding for affiliations_underage_step_recap_data, the recap block that
 * fragment_affiliations_fourth_step includes. Every child view must be present, or bind throws.
 */
public final class AffiliationsUnderageStepRecapDataBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; bind casts the passed view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayCountryRecapText;

  @NonNull
  public final TextView birthdayCountryRecapTitle;

  @NonNull
  public final TextView parentDocumentNumberText;

  @NonNull
  public final TextView parentDocumentNumberTitle;

  @NonNull
  public final TextView parentDocumentTypeRecapText;

  @NonNull
  public final TextView parentDocumentTypeRecapTitle;

  @NonNull
  public final TextView parentNameRecapText;

  @NonNull
  public final TextView parentNameRecapTitle;

  @NonNull
  public final TextView parentSexRecapText;

  @NonNull
  public final TextView parentSexRecapTitle;

  @NonNull
  public final TextView parentSurnameRecapText;

  @NonNull
  public final TextView parentSurnameRecapTitle;

  @NonNull
  public final TextView underageParentRecapTitle;

  /**
   * view8 and view9 are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way in, and every argument it passes has already been found
   * non-null.
   */
  private AffiliationsUnderageStepRecapDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayCountryRecapText,
      @NonNull TextView birthdayCountryRecapTitle,
      @NonNull TextView parentDocumentNumberText,
      @NonNull TextView parentDocumentNumberTitle,
      @NonNull TextView parentDocumentTypeRecapText,
      @NonNull TextView parentDocumentTypeRecapTitle,
      @NonNull TextView parentNameRecapText,
      @NonNull TextView parentNameRecapTitle,
      @NonNull TextView parentSexRecapText,
      @NonNull TextView parentSexRecapTitle,
      @NonNull TextView parentSurnameRecapText,
      @NonNull TextView parentSurnameRecapTitle,
      @NonNull TextView underageParentRecapTitle,
      @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.birthdayCountryRecapText = birthdayCountryRecapText;
    this.birthdayCountryRecapTitle = birthdayCountryRecapTitle;
    this.parentDocumentNumberText = parentDocumentNumberText;
    this.parentDocumentNumberTitle = parentDocumentNumberTitle;
    this.parentDocumentTypeRecapText = parentDocumentTypeRecapText;
    this.parentDocumentTypeRecapTitle = parentDocumentTypeRecapTitle;
    this.parentNameRecapText = parentNameRecapText;
    this.parentNameRecapTitle = parentNameRecapTitle;
    this.parentSexRecapText = parentSexRecapText;
    this.parentSexRecapTitle = parentSexRecapTitle;
    this.parentSurnameRecapText = parentSurnameRecapText;
    this.parentSurnameRecapTitle = parentSurnameRecapTitle;
    this.underageParentRecapTitle = underageParentRecapTitle;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the same view that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied until it is added to a container.
   */
  @NonNull
  public static AffiliationsUnderageStepRecapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffiliationsUnderageStepRecapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.affiliations_underage_step_recap_data, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children carry all fifteen ids; a root of another
   * type fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static AffiliationsUnderageStepRecapDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed; if
      // only view8 is missing, the checks break there with id equal to R.id.view8, and view9 is
      // never searched.
      id = R.id.birthday_country_recap_text;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches or when rootView is not a ViewGroup.
      TextView birthdayCountryRecapText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCountryRecapText == null) {
        break missingId;
      }

      id = R.id.birthday_country_recap_title;
      TextView birthdayCountryRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCountryRecapTitle == null) {
        break missingId;
      }

      id = R.id.parent_document_number_text;
      TextView parentDocumentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (parentDocumentNumberText == null) {
        break missingId;
      }

      id = R.id.parent_document_number_title;
      TextView parentDocumentNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentDocumentNumberTitle == null) {
        break missingId;
      }

      id = R.id.parent_document_type_recap_text;
      TextView parentDocumentTypeRecapText = ViewBindings.findChildViewById(rootView, id);
      if (parentDocumentTypeRecapText == null) {
        break missingId;
      }

      id = R.id.parent_document_type_recap_title;
      TextView parentDocumentTypeRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentDocumentTypeRecapTitle == null) {
        break missingId;
      }

      id = R.id.parent_name_recap_text;
      TextView parentNameRecapText = ViewBindings.findChildViewById(rootView, id);
      if (parentNameRecapText == null) {
        break missingId;
      }

      id = R.id.parent_name_recap_title;
      TextView parentNameRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentNameRecapTitle == null) {
        break missingId;
      }

      id = R.id.parent_sex_recap_text;
      TextView parentSexRecapText = ViewBindings.findChildViewById(rootView, id);
      if (parentSexRecapText == null) {
        break missingId;
      }

      id = R.id.parent_sex_recap_title;
      TextView parentSexRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentSexRecapTitle == null) {
        break missingId;
      }

      id = R.id.parent_surname_recap_text;
      TextView parentSurnameRecapText = ViewBindings.findChildViewById(rootView, id);
      if (parentSurnameRecapText == null) {
        break missingId;
      }

      id = R.id.parent_surname_recap_title;
      TextView parentSurnameRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentSurnameRecapTitle == null) {
        break missingId;
      }

      id = R.id.underage_parent_recap_title;
      TextView underageParentRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (underageParentRecapTitle == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, in the order above.
      return new AffiliationsUnderageStepRecapDataBinding((ConstraintLayout) rootView,
          birthdayCountryRecapText,
          birthdayCountryRecapTitle,
          parentDocumentNumberText,
          parentDocumentNumberTitle,
          parentDocumentTypeRecapText,
          parentDocumentTypeRecapTitle,
          parentNameRecapText,
          parentNameRecapTitle,
          parentSexRecapText,
          parentSexRecapTitle,
          parentSurnameRecapText,
          parentSurnameRecapTitle,
          underageParentRecapTitle,
          view8,
          view9);
    }
    // Reached only by a break; getResourceName gives the full "package:id/entry" name, so the
    // message ends in, for example, "id/view8".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause and an
    // incomplete layout fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
