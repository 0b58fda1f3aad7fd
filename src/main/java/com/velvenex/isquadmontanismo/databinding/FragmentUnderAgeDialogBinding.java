/*
 * Binds the views of the fragment_under_age_dialog layout to typed fields: three EditTexts, three
 * Spinners, two CardViews and their images, three FrameLayouts and many TextViews. inflate builds
 * the view tree and always ends in bind, and bind can also be called on a root the caller
 * inflated. bind finds all twenty-nine children by ID in a fixed order. Only when every one exists
 * does it return a holder whose root is the outer ConstraintLayout; at the first missing ID it
 * throws.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views. A new view tree needs a new bind or inflate call.
 */
public final class FragmentUnderAgeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView authDocumentCard;

  @NonNull
  public final ImageView authDocumentCardImage;

  @NonNull
  public final TextView authDocumentTitle;

  @NonNull
  public final TextView cancelText;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView correctAffiliationTitle;

  /**
   * countryCard, idTypeCard and sexoCard are FrameLayouts, while authDocumentCard and
   * idUnderageDocumentCard are CardViews. bind assigns each lookup to these exact types, so if a
   * view's class in the layout stops matching its field, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout countryCard;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final TextView idDocumentTitle;

  @NonNull
  public final FrameLayout idTypeCard;

  @NonNull
  public final EditText idTypeNumberEdittext;

  @NonNull
  public final TextView idTypeNumberTitle;

  @NonNull
  public final Spinner idTypeSpinner;

  @NonNull
  public final TextView idTypeTitle;

  @NonNull
  public final CardView idUnderageDocumentCard;

  @NonNull
  public final ImageView idUnderageDocumentCardImage;

  @NonNull
  public final EditText nameEdittext;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfTitle;

  @NonNull
  public final Spinner sexSpinner;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final FrameLayout sexoCard;

  @NonNull
  public final EditText surnameEdittext;

  @NonNull
  public final TextView surnameTitle;

  @NonNull
  public final TextView underAgeBirthDateText;

  @NonNull
  public final TextView underAgeSubtitleText;

  /**
   * Private and without checks, because bind is its only caller and passes the views in field
   * order. Adding a view means changing the fields, this parameter list, the assignments and the
   * call in bind together.
   */
  private FragmentUnderAgeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView authDocumentCard, @NonNull ImageView authDocumentCardImage,
      @NonNull TextView authDocumentTitle, @NonNull TextView cancelText,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView correctAffiliationTitle,
      @NonNull FrameLayout countryCard, @NonNull Spinner countrySpinner,
      @NonNull TextView countryTitle, @NonNull TextView documentTitle,
      @NonNull TextView idDocumentTitle, @NonNull FrameLayout idTypeCard,
      @NonNull EditText idTypeNumberEdittext, @NonNull TextView idTypeNumberTitle,
      @NonNull Spinner idTypeSpinner, @NonNull TextView idTypeTitle,
      @NonNull CardView idUnderageDocumentCard, @NonNull ImageView idUnderageDocumentCardImage,
      @NonNull EditText nameEdittext, @NonNull TextView okText, @NonNull ImageView pdfImage,
      @NonNull TextView pdfTitle, @NonNull Spinner sexSpinner, @NonNull TextView sexTitle,
      @NonNull FrameLayout sexoCard, @NonNull EditText surnameEdittext,
      @NonNull TextView surnameTitle, @NonNull TextView underAgeBirthDateText,
      @NonNull TextView underAgeSubtitleText) {
    this.rootView = rootView;
    this.authDocumentCard = authDocumentCard;
    this.authDocumentCardImage = authDocumentCardImage;
    this.authDocumentTitle = authDocumentTitle;
    this.cancelText = cancelText;
    this.constraintLayout7 = constraintLayout7;
    this.correctAffiliationTitle = correctAffiliationTitle;
    this.countryCard = countryCard;
    this.countrySpinner = countrySpinner;
    this.countryTitle = countryTitle;
    this.documentTitle = documentTitle;
    this.idDocumentTitle = idDocumentTitle;
    this.idTypeCard = idTypeCard;
    this.idTypeNumberEdittext = idTypeNumberEdittext;
    this.idTypeNumberTitle = idTypeNumberTitle;
    this.idTypeSpinner = idTypeSpinner;
    this.idTypeTitle = idTypeTitle;
    this.idUnderageDocumentCard = idUnderageDocumentCard;
    this.idUnderageDocumentCardImage = idUnderageDocumentCardImage;
    this.nameEdittext = nameEdittext;
    this.okText = okText;
    this.pdfImage = pdfImage;
    this.pdfTitle = pdfTitle;
    this.sexSpinner = sexSpinner;
    this.sexTitle = sexTitle;
    this.sexoCard = sexoCard;
    this.surnameEdittext = surnameEdittext;
    this.surnameTitle = surnameTitle;
    this.underAgeBirthDateText = underAgeBirthDateText;
    this.underAgeSubtitleText = underAgeSubtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which callers display; it is the outer layout, not
    // constraintLayout7.
    return rootView;
  }

  @NonNull
  public static FragmentUnderAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached; the
    // caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's root, which bind needs.
    // Attaching happens explicitly afterwards, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_under_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout that lacks a required view fails here, at inflation,
    // not later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentUnderAgeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skips the return and reaches the throw below.
    // Lookups follow field order, so when several views are absent only the first is reported: if
    // both cancel_text and ok_text are missing, the message names cancel_text.
    missingId: {
      id = R.id.auth_document_card;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when none carries the ID. This is why the root is taken by a cast rather than a lookup.
      CardView authDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (authDocumentCard == null) {
        break missingId;
      }

      id = R.id.auth_document_card_image;
      ImageView authDocumentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (authDocumentCardImage == null) {
        break missingId;
      }

      id = R.id.auth_document_title;
      TextView authDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (authDocumentTitle == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.correct_affiliation_title;
      TextView correctAffiliationTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctAffiliationTitle == null) {
        break missingId;
      }

      id = R.id.country_card;
      FrameLayout countryCard = ViewBindings.findChildViewById(rootView, id);
      if (countryCard == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.id_document_title;
      TextView idDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentTitle == null) {
        break missingId;
      }

      id = R.id.id_type_card;
      FrameLayout idTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (idTypeCard == null) {
        break missingId;
      }

      id = R.id.id_type_number_edittext;
      EditText idTypeNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idTypeNumberEdittext == null) {
        break missingId;
      }

      id = R.id.id_type_number_title;
      TextView idTypeNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTypeNumberTitle == null) {
        break missingId;
      }

      id = R.id.id_type_spinner;
      Spinner idTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idTypeSpinner == null) {
        break missingId;
      }

      id = R.id.id_type_title;
      TextView idTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTypeTitle == null) {
        break missingId;
      }

      id = R.id.id_underage_document_card;
      CardView idUnderageDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (idUnderageDocumentCard == null) {
        break missingId;
      }

      id = R.id.id_underage_document_card_image;
      ImageView idUnderageDocumentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (idUnderageDocumentCardImage == null) {
        break missingId;
      }

      id = R.id.name_edittext;
      EditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdf_title;
      TextView pdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      id = R.id.sex_spinner;
      Spinner sexSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sexSpinner == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.sexo_card;
      FrameLayout sexoCard = ViewBindings.findChildViewById(rootView, id);
      if (sexoCard == null) {
        break missingId;
      }

      id = R.id.surname_edittext;
      EditText surnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdittext == null) {
        break missingId;
      }

      id = R.id.surname_title;
      TextView surnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (surnameTitle == null) {
        break missingId;
      }

      id = R.id.under_age_birth_date_text;
      TextView underAgeBirthDateText = ViewBindings.findChildViewById(rootView, id);
      if (underAgeBirthDateText == null) {
        break missingId;
      }

      id = R.id.under_age_subtitle_text;
      TextView underAgeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (underAgeSubtitleText == null) {
        break missingId;
      }

      // The cast happens only after all twenty-nine lookups succeed. A root of another type with a
      // missing child still gets the missing-ID exception; with every child present it throws
      // ClassCastException instead.
      return new FragmentUnderAgeDialogBinding((ConstraintLayout) rootView, authDocumentCard,
          authDocumentCardImage, authDocumentTitle, cancelText, constraintLayout7,
          correctAffiliationTitle, countryCard, countrySpinner, countryTitle, documentTitle,
          idDocumentTitle, idTypeCard, idTypeNumberEdittext, idTypeNumberTitle, idTypeSpinner,
          idTypeTitle, idUnderageDocumentCard, idUnderageDocumentCardImage, nameEdittext, okText,
          pdfImage, pdfTitle, sexSpinner, sexTitle, sexoCard, surnameEdittext, surnameTitle,
          underAgeBirthDateText, underAgeSubtitleText);
    }
    // getResourceName returns the full name, e.g. com.velvenex.isquadmontanismo:id/ok_text, giving
    // "Missing required view with ID: com.velvenex.isquadmontanismo:id/ok_text". A
    // NullPointerException is thrown even though the cause is a layout mismatch, so callers
    // catching by type must expect it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
