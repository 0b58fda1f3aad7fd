/*
 * Maps the second-step recap layout's views to typed fields. inflate builds the tree, optionally
 * adds it to parent, and passes the root to bind. bind looks up twenty-five child views by id in
 * field order, stops at the first one missing, and hands them with the root to the private
 * constructor. Twenty-two of the TextViews come in pairs named ...Text and ...Title, one TextView
 * is unpaired, and two fields are plain Views. getRoot hands the root back for the caller to
 * place.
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
 * Binding for affiliations_second_step_recap_data, the recap block that
 * fragment_affiliations_fourth_step includes. Every child view must be present, or bind throws.
 */
public final class AffiliationsSecondStepRecapDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all lookups succeed,
   * so a root of another type throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only unpaired TextView. It is also the first id bind looks up, so a root lacking it fails
   * before any other check.
   */
  @NonNull
  public final TextView secondStepTitle;

  @NonNull
  public final TextView userBirthCountryText;

  @NonNull
  public final TextView userBirthCountryTitle;

  @NonNull
  public final TextView userDocumentEndDateText;

  @NonNull
  public final TextView userDocumentEndDateTitle;

  @NonNull
  public final TextView userLocalidadText;

  @NonNull
  public final TextView userLocalidadTitle;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userPhoneText;

  @NonNull
  public final TextView userPhoneTitle;

  @NonNull
  public final TextView userPostalCodeText;

  @NonNull
  public final TextView userPostalCodeTitle;

  @NonNull
  public final TextView userProvinceText;

  @NonNull
  public final TextView userProvinceTitle;

  @NonNull
  public final TextView userResidenceCountryText;

  @NonNull
  public final TextView userResidenceCountryTitle;

  @NonNull
  public final TextView userResidenceDirectionText;

  @NonNull
  public final TextView userResidenceDirectionTitle;

  @NonNull
  public final TextView userSexText;

  @NonNull
  public final TextView userSexTitle;

  @NonNull
  public final TextView userSurnameText;

  @NonNull
  public final TextView userSurnameTitle;

  /**
   * R.id.view8 and R.id.view9 are also the ids the first-step binding looks up. Each bind searches
   * only under its own root, so each block finds its own pair when bound to its own root.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private: only bind calls it, after checking every view for null. It stores the twenty-six
   * arguments as given.
   */
  private AffiliationsSecondStepRecapDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView secondStepTitle,
      @NonNull TextView userBirthCountryText,
      @NonNull TextView userBirthCountryTitle,
      @NonNull TextView userDocumentEndDateText,
      @NonNull TextView userDocumentEndDateTitle,
      @NonNull TextView userLocalidadText,
      @NonNull TextView userLocalidadTitle,
      @NonNull TextView userNameText,
      @NonNull TextView userNameTitle,
      @NonNull TextView userPhoneText,
      @NonNull TextView userPhoneTitle,
      @NonNull TextView userPostalCodeText,
      @NonNull TextView userPostalCodeTitle,
      @NonNull TextView userProvinceText,
      @NonNull TextView userProvinceTitle,
      @NonNull TextView userResidenceCountryText,
      @NonNull TextView userResidenceCountryTitle,
      @NonNull TextView userResidenceDirectionText,
      @NonNull TextView userResidenceDirectionTitle,
      @NonNull TextView userSexText,
      @NonNull TextView userSexTitle,
      @NonNull TextView userSurnameText,
      @NonNull TextView userSurnameTitle,
      @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.secondStepTitle = secondStepTitle;
    this.userBirthCountryText = userBirthCountryText;
    this.userBirthCountryTitle = userBirthCountryTitle;
    this.userDocumentEndDateText = userDocumentEndDateText;
    this.userDocumentEndDateTitle = userDocumentEndDateTitle;
    this.userLocalidadText = userLocalidadText;
    this.userLocalidadTitle = userLocalidadTitle;
    this.userNameText = userNameText;
    this.userNameTitle = userNameTitle;
    this.userPhoneText = userPhoneText;
    this.userPhoneTitle = userPhoneTitle;
    this.userPostalCodeText = userPostalCodeText;
    this.userPostalCodeTitle = userPostalCodeTitle;
    this.userProvinceText = userProvinceText;
    this.userProvinceTitle = userProvinceTitle;
    this.userResidenceCountryText = userResidenceCountryText;
    this.userResidenceCountryTitle = userResidenceCountryTitle;
    this.userResidenceDirectionText = userResidenceDirectionText;
    this.userResidenceDirectionTitle = userResidenceDirectionTitle;
    this.userSexText = userSexText;
    this.userSexTitle = userSexTitle;
    this.userSurnameText = userSurnameText;
    this.userSurnameTitle = userSurnameTitle;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the view bind was given, under which all the views held in the fields were found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no parent to build the root's layout params
   * from, and the caller must add getRoot() to a container.
   */
  @NonNull
  public static AffiliationsSecondStepRecapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffiliationsSecondStepRecapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's root, so attachToRoot is false even when attachToParent is true.
    // With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.affiliations_second_step_recap_data, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already inflated root, and every lookup searches only under it.
   */
  @NonNull
  public static AffiliationsSecondStepRecapDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so when a lookup misses and breaks out, id still holds that
      // view's id for the message below. With several views missing, only the first in this order
      // is reported.
      id = R.id.second_step_title;
      TextView secondStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStepTitle == null) {
        break missingId;
      }

      id = R.id.user_birth_country_text;
      TextView userBirthCountryText = ViewBindings.findChildViewById(rootView, id);
      if (userBirthCountryText == null) {
        break missingId;
      }

      id = R.id.user_birth_country_title;
      TextView userBirthCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBirthCountryTitle == null) {
        break missingId;
      }

      id = R.id.user_document_end_date_text;
      TextView userDocumentEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentEndDateText == null) {
        break missingId;
      }

      id = R.id.user_document_end_date_title;
      TextView userDocumentEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentEndDateTitle == null) {
        break missingId;
      }

      id = R.id.user_localidad_text;
      TextView userLocalidadText = ViewBindings.findChildViewById(rootView, id);
      if (userLocalidadText == null) {
        break missingId;
      }

      id = R.id.user_localidad_title;
      TextView userLocalidadTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLocalidadTitle == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_text;
      TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneText == null) {
        break missingId;
      }

      id = R.id.user_phone_title;
      TextView userPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_postal_code_text;
      TextView userPostalCodeText = ViewBindings.findChildViewById(rootView, id);
      if (userPostalCodeText == null) {
        break missingId;
      }

      id = R.id.user_postal_code_title;
      TextView userPostalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPostalCodeTitle == null) {
        break missingId;
      }

      id = R.id.user_province_text;
      TextView userProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (userProvinceText == null) {
        break missingId;
      }

      id = R.id.user_province_title;
      TextView userProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProvinceTitle == null) {
        break missingId;
      }

      id = R.id.user_residence_country_text;
      TextView userResidenceCountryText = ViewBindings.findChildViewById(rootView, id);
      if (userResidenceCountryText == null) {
        break missingId;
      }

      id = R.id.user_residence_country_title;
      TextView userResidenceCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userResidenceCountryTitle == null) {
        break missingId;
      }

      id = R.id.user_residence_direction_text;
      TextView userResidenceDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (userResidenceDirectionText == null) {
        break missingId;
      }

      id = R.id.user_residence_direction_title;
      TextView userResidenceDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userResidenceDirectionTitle == null) {
        break missingId;
      }

      id = R.id.user_sex_text;
      TextView userSexText = ViewBindings.findChildViewById(rootView, id);
      if (userSexText == null) {
        break missingId;
      }

      id = R.id.user_sex_title;
      TextView userSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSexTitle == null) {
        break missingId;
      }

      id = R.id.user_surname_text;
      TextView userSurnameText = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameText == null) {
        break missingId;
      }

      id = R.id.user_surname_title;
      TextView userSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameTitle == null) {
        break missingId;
      }

      // The two plain Views are looked up last, so a missing view8 is reported only when all
      // twenty-three TextViews exist.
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

      // Every local here has passed its null check, as the constructor's @NonNull parameters
      // require.
      return new AffiliationsSecondStepRecapDataBinding((ConstraintLayout) rootView,
          secondStepTitle,
          userBirthCountryText,
          userBirthCountryTitle,
          userDocumentEndDateText,
          userDocumentEndDateTitle,
          userLocalidadText,
          userLocalidadTitle,
          userNameText,
          userNameTitle,
          userPhoneText,
          userPhoneTitle,
          userPostalCodeText,
          userPostalCodeTitle,
          userProvinceText,
          userProvinceTitle,
          userResidenceCountryText,
          userResidenceCountryTitle,
          userResidenceDirectionText,
          userResidenceDirectionTitle,
          userSexText,
          userSexTitle,
          userSurnameText,
          userSurnameTitle,
          view8,
          view9);
    }
    // For example, take a root that has the first nine views but not user_phone_text. It breaks
    // with id set to R.id.user_phone_text, and getResourceName gives its package:type/entry name,
    // ending in id/user_phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and callers meet
    // the failure only when binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
