/*
 * Holds typed references to the views of the fragment_affiliations_second_step layout: the
 * ScrollView root and thirty views beneath it. Callers get an instance from one of the two inflate
 * methods, which build the view tree from the layout and pass it to bind, or from bind directly
 * when the tree already exists. bind looks up each required id under the root and stops at the
 * first one not found, throwing with that id's resource name. An instance therefore only exists
 * with every field set. Instances share no state, and each one belongs to the tree it was bound
 * from.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Implementing ViewBinding lets code that knows nothing about this layout still reach the root
 * through getRoot.
 */
public final class FragmentAffiliationsSecondStepBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind received, cast to ScrollView, so
   * the layout's top element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup that bind has already
   * checked against null. Callers can use these fields without null checks for as long as they
   * keep this binding.
   */
  @NonNull
  public final FrameLayout birthCountryCard;

  @NonNull
  public final Spinner birthCountrySpinner;

  @NonNull
  public final TextView imageExplanationText;

  @NonNull
  public final FrameLayout locationCard;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final EditText postalCodeEdittext;

  @NonNull
  public final TextView postalCodeTitle;

  @NonNull
  public final FrameLayout provinceCard;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final FrameLayout residenceCountryCard;

  @NonNull
  public final Spinner residenceCountrySpinner;

  @NonNull
  public final TextView residenceCountryTitle;

  @NonNull
  public final TextView secondStepTitle;

  @NonNull
  public final TextView userBirthCountryTitle;

  @NonNull
  public final EditText userDirectionEdittext;

  @NonNull
  public final TextView userDirectionTitle;

  @NonNull
  public final CardView userImageCard;

  @NonNull
  public final ImageView userImageIcon;

  @NonNull
  public final EditText userNameEdittext;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final EditText userPhoneNumberEdittext;

  @NonNull
  public final TextView userPhoneNumberTitle;

  @NonNull
  public final TextView userProvinceTitle;

  @NonNull
  public final FrameLayout userSexCard;

  @NonNull
  public final Spinner userSexSpinner;

  @NonNull
  public final TextView userSexTitle;

  @NonNull
  public final EditText userSurnameEdittext;

  @NonNull
  public final TextView userSurnameTitle;

  /**
   * Typed as plain View, so bind accepts any view class under the view4 id. The other fields
   * instead fail their cast in bind when their id points at an incompatible class.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only way to create an instance, and bind never passes a null argument.
   * The constructor only stores references and performs no lookups itself.
   */
  private FragmentAffiliationsSecondStepBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout birthCountryCard, @NonNull Spinner birthCountrySpinner,
      @NonNull TextView imageExplanationText, @NonNull FrameLayout locationCard,
      @NonNull Spinner locationSpinner, @NonNull TextView locationTitle,
      @NonNull EditText postalCodeEdittext, @NonNull TextView postalCodeTitle,
      @NonNull FrameLayout provinceCard, @NonNull Spinner provinceSpinner,
      @NonNull FrameLayout residenceCountryCard, @NonNull Spinner residenceCountrySpinner,
      @NonNull TextView residenceCountryTitle, @NonNull TextView secondStepTitle,
      @NonNull TextView userBirthCountryTitle, @NonNull EditText userDirectionEdittext,
      @NonNull TextView userDirectionTitle, @NonNull CardView userImageCard,
      @NonNull ImageView userImageIcon, @NonNull EditText userNameEdittext,
      @NonNull TextView userNameTitle, @NonNull EditText userPhoneNumberEdittext,
      @NonNull TextView userPhoneNumberTitle, @NonNull TextView userProvinceTitle,
      @NonNull FrameLayout userSexCard, @NonNull Spinner userSexSpinner,
      @NonNull TextView userSexTitle, @NonNull EditText userSurnameEdittext,
      @NonNull TextView userSurnameTitle, @NonNull View view4) {
    this.rootView = rootView;
    this.birthCountryCard = birthCountryCard;
    this.birthCountrySpinner = birthCountrySpinner;
    this.imageExplanationText = imageExplanationText;
    this.locationCard = locationCard;
    this.locationSpinner = locationSpinner;
    this.locationTitle = locationTitle;
    this.postalCodeEdittext = postalCodeEdittext;
    this.postalCodeTitle = postalCodeTitle;
    this.provinceCard = provinceCard;
    this.provinceSpinner = provinceSpinner;
    this.residenceCountryCard = residenceCountryCard;
    this.residenceCountrySpinner = residenceCountrySpinner;
    this.residenceCountryTitle = residenceCountryTitle;
    this.secondStepTitle = secondStepTitle;
    this.userBirthCountryTitle = userBirthCountryTitle;
    this.userDirectionEdittext = userDirectionEdittext;
    this.userDirectionTitle = userDirectionTitle;
    this.userImageCard = userImageCard;
    this.userImageIcon = userImageIcon;
    this.userNameEdittext = userNameEdittext;
    this.userNameTitle = userNameTitle;
    this.userPhoneNumberEdittext = userPhoneNumberEdittext;
    this.userPhoneNumberTitle = userPhoneNumberTitle;
    this.userProvinceTitle = userProvinceTitle;
    this.userSexCard = userSexCard;
    this.userSexSpinner = userSexSpinner;
    this.userSexTitle = userSexTitle;
    this.userSurnameEdittext = userSurnameEdittext;
    this.userSurnameTitle = userSurnameTitle;
    this.view4 = view4;
  }

  /**
   * Returns the same ScrollView that bind cast from its argument. The narrower return type spares
   * callers a cast from ViewBinding's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is left detached and gets no layout
   * parameters from a container. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAffiliationsSecondStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliationsSecondStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout parameters, and the
    // view returned is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_affiliations_second_step, parent, false);
    // Attaching is done by hand after inflating. attachToParent set to true therefore needs a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A layout missing a required id therefore throws only after
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that was inflated elsewhere as well as one from inflate. findChildViewById
   * returns a generic type that is cast on each assignment below, so a view of an incompatible
   * class under one of these ids throws ClassCastException instead of being stored.
   */
  @NonNull
  public static FragmentAffiliationsSecondStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and only the first missing id is
      // reported. If location_spinner and view4 were both absent, the message would name
      // location_spinner alone.
      id = R.id.birth_country_card;
      FrameLayout birthCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (birthCountryCard == null) {
        break missingId;
      }

      id = R.id.birth_country_spinner;
      Spinner birthCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthCountrySpinner == null) {
        break missingId;
      }

      id = R.id.image_explanation_text;
      TextView imageExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (imageExplanationText == null) {
        break missingId;
      }

      id = R.id.location_card;
      FrameLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.location_spinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.postal_code_edittext;
      EditText postalCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEdittext == null) {
        break missingId;
      }

      id = R.id.postal_code_title;
      TextView postalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTitle == null) {
        break missingId;
      }

      id = R.id.province_card;
      FrameLayout provinceCard = ViewBindings.findChildViewById(rootView, id);
      if (provinceCard == null) {
        break missingId;
      }

      id = R.id.province_spinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      id = R.id.residence_country_card;
      FrameLayout residenceCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountryCard == null) {
        break missingId;
      }

      id = R.id.residence_country_spinner;
      Spinner residenceCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountrySpinner == null) {
        break missingId;
      }

      id = R.id.residence_country_title;
      TextView residenceCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (residenceCountryTitle == null) {
        break missingId;
      }

      id = R.id.second_step_title;
      TextView secondStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStepTitle == null) {
        break missingId;
      }

      id = R.id.user_birth_country_title;
      TextView userBirthCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBirthCountryTitle == null) {
        break missingId;
      }

      id = R.id.user_direction_edittext;
      EditText userDirectionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userDirectionEdittext == null) {
        break missingId;
      }

      id = R.id.user_direction_title;
      TextView userDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDirectionTitle == null) {
        break missingId;
      }

      id = R.id.user_image_card;
      CardView userImageCard = ViewBindings.findChildViewById(rootView, id);
      if (userImageCard == null) {
        break missingId;
      }

      id = R.id.user_image_icon;
      ImageView userImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (userImageIcon == null) {
        break missingId;
      }

      id = R.id.user_name_edittext;
      EditText userNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittext == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_phone_number_edittext;
      EditText userPhoneNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberEdittext == null) {
        break missingId;
      }

      id = R.id.user_phone_number_title;
      TextView userPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.user_province_title;
      TextView userProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProvinceTitle == null) {
        break missingId;
      }

      id = R.id.user_sex_card;
      FrameLayout userSexCard = ViewBindings.findChildViewById(rootView, id);
      if (userSexCard == null) {
        break missingId;
      }

      id = R.id.user_sex_spinner;
      Spinner userSexSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userSexSpinner == null) {
        break missingId;
      }

      id = R.id.user_sex_title;
      TextView userSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSexTitle == null) {
        break missingId;
      }

      id = R.id.user_surname_edittext;
      EditText userSurnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameEdittext == null) {
        break missingId;
      }

      id = R.id.user_surname_title;
      TextView userSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This cast is the only check on the root's own class. A tree whose root is not a ScrollView
      // passes every lookup above and then fails here with ClassCastException.
      return new FragmentAffiliationsSecondStepBinding((ScrollView) rootView, birthCountryCard,
          birthCountrySpinner, imageExplanationText, locationCard, locationSpinner, locationTitle,
          postalCodeEdittext, postalCodeTitle, provinceCard, provinceSpinner, residenceCountryCard,
          residenceCountrySpinner, residenceCountryTitle, secondStepTitle, userBirthCountryTitle,
          userDirectionEdittext, userDirectionTitle, userImageCard, userImageIcon,
          userNameEdittext, userNameTitle, userPhoneNumberEdittext, userPhoneNumberTitle,
          userProvinceTitle, userSexCard, userSexSpinner, userSexTitle, userSurnameEdittext,
          userSurnameTitle, view4);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    // getResourceName turns that integer into its package:type/entry name so the message can name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. Both inflate methods
    // let the exception pass through to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
