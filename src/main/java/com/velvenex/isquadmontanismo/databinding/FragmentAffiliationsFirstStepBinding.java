/*
 * Gives typed access to the views of the fragment_affiliations_first_step layout (text fields,
 * spinners, their titles and frames) so code can reach them without looking up ids itself. Both
 * inflate methods build the view tree and hand its root to bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind looks for each required child id in a fixed
 * order and builds the binding only when every one is found. The first missing id stops the search
 * and is reported by name in a NullPointerException. The root view must be a ScrollView, because
 * bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Every field is final and is set once by the private constructor. Because bind is the only code
 * that calls that constructor, each field on an instance has already passed a null check.
 */
public final class FragmentAffiliationsFirstStepBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ScrollView because bind casts the given
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText birthDatePicker;

  @NonNull
  public final TextView birthDateTitle;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView federationLogoImage;

  @NonNull
  public final TextView firstStepExplanationText;

  @NonNull
  public final TextView firstStepTitle;

  @NonNull
  public final FrameLayout idDocumentTypeCard;

  @NonNull
  public final Spinner idDocumentTypeSpinner;

  @NonNull
  public final TextView idDocumentTypeTitle;

  @NonNull
  public final EditText idNumberEdittext;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final Spinner nationalitySpinner;

  @NonNull
  public final FrameLayout nationalitySpinnerCard;

  @NonNull
  public final TextView nationalityTitle;

  @NonNull
  public final TextView passportNecessaryText;

  @NonNull
  public final TextView passwordCharacters;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView proviancialFederationTitle;

  @NonNull
  public final Spinner provincialFederationSpinner;

  @NonNull
  public final FrameLayout provincialFederationSpinnerCard;

  @NonNull
  public final EditText repeatPasswordEdittext;

  @NonNull
  public final TextView repeatPasswordTitle;

  @NonNull
  public final Spinner territorialFederationSpinner;

  @NonNull
  public final FrameLayout territorialFederationSpinnerCard;

  @NonNull
  public final TextView territorialFederationTitle;

  /**
   * Held as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so instances exist only through bind, which runs all the null checks before calling
   * it.
   */
  private FragmentAffiliationsFirstStepBinding(@NonNull ScrollView rootView,
      @NonNull EditText birthDatePicker, @NonNull TextView birthDateTitle,
      @NonNull EditText emailEdittext, @NonNull TextView emailTitle,
      @NonNull ImageView federationLogoImage, @NonNull TextView firstStepExplanationText,
      @NonNull TextView firstStepTitle, @NonNull FrameLayout idDocumentTypeCard,
      @NonNull Spinner idDocumentTypeSpinner, @NonNull TextView idDocumentTypeTitle,
      @NonNull EditText idNumberEdittext, @NonNull TextView idNumberTitle,
      @NonNull Spinner nationalitySpinner, @NonNull FrameLayout nationalitySpinnerCard,
      @NonNull TextView nationalityTitle, @NonNull TextView passportNecessaryText,
      @NonNull TextView passwordCharacters, @NonNull EditText passwordEdittext,
      @NonNull TextView passwordTitle, @NonNull TextView proviancialFederationTitle,
      @NonNull Spinner provincialFederationSpinner,
      @NonNull FrameLayout provincialFederationSpinnerCard,
      @NonNull EditText repeatPasswordEdittext, @NonNull TextView repeatPasswordTitle,
      @NonNull Spinner territorialFederationSpinner,
      @NonNull FrameLayout territorialFederationSpinnerCard,
      @NonNull TextView territorialFederationTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.birthDatePicker = birthDatePicker;
    this.birthDateTitle = birthDateTitle;
    this.emailEdittext = emailEdittext;
    this.emailTitle = emailTitle;
    this.federationLogoImage = federationLogoImage;
    this.firstStepExplanationText = firstStepExplanationText;
    this.firstStepTitle = firstStepTitle;
    this.idDocumentTypeCard = idDocumentTypeCard;
    this.idDocumentTypeSpinner = idDocumentTypeSpinner;
    this.idDocumentTypeTitle = idDocumentTypeTitle;
    this.idNumberEdittext = idNumberEdittext;
    this.idNumberTitle = idNumberTitle;
    this.nationalitySpinner = nationalitySpinner;
    this.nationalitySpinnerCard = nationalitySpinnerCard;
    this.nationalityTitle = nationalityTitle;
    this.passportNecessaryText = passportNecessaryText;
    this.passwordCharacters = passwordCharacters;
    this.passwordEdittext = passwordEdittext;
    this.passwordTitle = passwordTitle;
    this.proviancialFederationTitle = proviancialFederationTitle;
    this.provincialFederationSpinner = provincialFederationSpinner;
    this.provincialFederationSpinnerCard = provincialFederationSpinnerCard;
    this.repeatPasswordEdittext = repeatPasswordEdittext;
    this.repeatPasswordTitle = repeatPasswordTitle;
    this.territorialFederationSpinner = territorialFederationSpinner;
    this.territorialFederationSpinnerCard = territorialFederationSpinnerCard;
    this.territorialFederationTitle = territorialFederationTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliationsFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to resolve the root's
    // XML layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliationsFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is always
    // false here because with attach true the inflater would return the parent rather than the new
    // root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_affiliations_first_step, parent, false);
    // Attaching is done by hand after inflation instead. If attachToParent is true while parent is
    // null, addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point when requested; bind then checks every required
    // child no matter how the root was produced.
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliationsFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error code,
    // with id still holding the last id that was tried.
    missingId: {
      id = R.id.birth_date_picker;
      // findChildViewById searches below rootView and returns null when nothing has the id; the
      // generic return type is matched to the local variable type.
      EditText birthDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (birthDatePicker == null) {
        break missingId;
      }

      // Order matters for the report. For example, if birth_date_picker is found but
      // birth_date_title is not, id holds R.id.birth_date_title at the break, the message names
      // that id, and the later ids are never looked up.
      id = R.id.birth_date_title;
      TextView birthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTitle == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      EditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.federation_logo_image;
      ImageView federationLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (federationLogoImage == null) {
        break missingId;
      }

      id = R.id.first_step_explanation_text;
      TextView firstStepExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (firstStepExplanationText == null) {
        break missingId;
      }

      id = R.id.first_step_title;
      TextView firstStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstStepTitle == null) {
        break missingId;
      }

      id = R.id.id_document_type_card;
      FrameLayout idDocumentTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentTypeCard == null) {
        break missingId;
      }

      id = R.id.id_document_type_spinner;
      Spinner idDocumentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.id_document_type_title;
      TextView idDocumentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentTypeTitle == null) {
        break missingId;
      }

      id = R.id.id_number_edittext;
      EditText idNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEdittext == null) {
        break missingId;
      }

      id = R.id.id_number_title;
      TextView idNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitle == null) {
        break missingId;
      }

      id = R.id.nationality_spinner;
      Spinner nationalitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySpinner == null) {
        break missingId;
      }

      id = R.id.nationality_spinner_card;
      FrameLayout nationalitySpinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySpinnerCard == null) {
        break missingId;
      }

      id = R.id.nationality_title;
      TextView nationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitle == null) {
        break missingId;
      }

      id = R.id.passport_necessary_text;
      TextView passportNecessaryText = ViewBindings.findChildViewById(rootView, id);
      if (passportNecessaryText == null) {
        break missingId;
      }

      id = R.id.password_characters;
      TextView passwordCharacters = ViewBindings.findChildViewById(rootView, id);
      if (passwordCharacters == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      EditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.proviancial_federation_title;
      TextView proviancialFederationTitle = ViewBindings.findChildViewById(rootView, id);
      if (proviancialFederationTitle == null) {
        break missingId;
      }

      id = R.id.provincial_federation_spinner;
      Spinner provincialFederationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provincialFederationSpinner == null) {
        break missingId;
      }

      id = R.id.provincial_federation_spinner_card;
      FrameLayout provincialFederationSpinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (provincialFederationSpinnerCard == null) {
        break missingId;
      }

      id = R.id.repeat_password_edittext;
      EditText repeatPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.repeat_password_title;
      TextView repeatPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordTitle == null) {
        break missingId;
      }

      id = R.id.territorial_federation_spinner;
      Spinner territorialFederationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (territorialFederationSpinner == null) {
        break missingId;
      }

      id = R.id.territorial_federation_spinner_card;
      FrameLayout territorialFederationSpinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (territorialFederationSpinnerCard == null) {
        break missingId;
      }

      id = R.id.territorial_federation_title;
      TextView territorialFederationTitle = ViewBindings.findChildViewById(rootView, id);
      if (territorialFederationTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded, so a root that is not a ScrollView
      // fails with a ClassCastException rather than the missing-view message.
      return new FragmentAffiliationsFirstStepBinding((ScrollView) rootView, birthDatePicker,
          birthDateTitle, emailEdittext, emailTitle, federationLogoImage, firstStepExplanationText,
          firstStepTitle, idDocumentTypeCard, idDocumentTypeSpinner, idDocumentTypeTitle,
          idNumberEdittext, idNumberTitle, nationalitySpinner, nationalitySpinnerCard,
          nationalityTitle, passportNecessaryText, passwordCharacters, passwordEdittext,
          passwordTitle, proviancialFederationTitle, provincialFederationSpinner,
          provincialFederationSpinnerCard, repeatPasswordEdittext, repeatPasswordTitle,
          territorialFederationSpinner, territorialFederationSpinnerCard, territorialFederationTitle,
          view3);
    }
    // Reached only by a break, so id is the first id that was not found. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for any absent required view, so callers see one exception
    // type for every missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
