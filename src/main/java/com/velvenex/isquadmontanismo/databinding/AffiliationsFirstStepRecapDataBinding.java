/*
 * Maps the recap layout's views to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up seventeen child views by id, in the order of the fields,
 * and hands them with the root to the private constructor. getRoot gives the root back to the
 * caller to place. The fields are final, so a binding stays tied to the view tree it was bound to.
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
 * Binding for affiliations_first_step_recap_data, the recap block that
 * fragment_affiliations_fourth_step includes. Every child view must be present, or bind throws.
 */
public final class AffiliationsFirstStepRecapDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout only after every
   * lookup has succeeded, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayRecapText;

  @NonNull
  public final TextView birthdayRecapTitle;

  @NonNull
  public final TextView documentNumberRecapText;

  @NonNull
  public final TextView documentNumberRecapTitle;

  @NonNull
  public final TextView documentTypeRecapText;

  @NonNull
  public final TextView documentTypeRecapTitle;

  @NonNull
  public final TextView emailRecapText;

  @NonNull
  public final TextView emailRecapTitle;

  @NonNull
  public final TextView firstStepRecapTitle;

  @NonNull
  public final TextView nationalityRecapText;

  @NonNull
  public final TextView nationalityRecapTitle;

  @NonNull
  public final TextView provincialRecapText;

  @NonNull
  public final TextView provincialRecapTitle;

  @NonNull
  public final TextView territorialRecapText;

  @NonNull
  public final TextView territorialRecapTitle;

  /**
   * view8 and view9 keep the plain View type, so only View members can be used on them without a
   * cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have returned non-null
   * views. The arguments are stored as given.
   */
  private AffiliationsFirstStepRecapDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayRecapText,
      @NonNull TextView birthdayRecapTitle,
      @NonNull TextView documentNumberRecapText,
      @NonNull TextView documentNumberRecapTitle,
      @NonNull TextView documentTypeRecapText,
      @NonNull TextView documentTypeRecapTitle,
      @NonNull TextView emailRecapText,
      @NonNull TextView emailRecapTitle,
      @NonNull TextView firstStepRecapTitle,
      @NonNull TextView nationalityRecapText,
      @NonNull TextView nationalityRecapTitle,
      @NonNull TextView provincialRecapText,
      @NonNull TextView provincialRecapTitle,
      @NonNull TextView territorialRecapText,
      @NonNull TextView territorialRecapTitle,
      @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.birthdayRecapText = birthdayRecapText;
    this.birthdayRecapTitle = birthdayRecapTitle;
    this.documentNumberRecapText = documentNumberRecapText;
    this.documentNumberRecapTitle = documentNumberRecapTitle;
    this.documentTypeRecapText = documentTypeRecapText;
    this.documentTypeRecapTitle = documentTypeRecapTitle;
    this.emailRecapText = emailRecapText;
    this.emailRecapTitle = emailRecapTitle;
    this.firstStepRecapTitle = firstStepRecapTitle;
    this.nationalityRecapText = nationalityRecapText;
    this.nationalityRecapTitle = nationalityRecapTitle;
    this.provincialRecapText = provincialRecapText;
    this.provincialRecapTitle = provincialRecapTitle;
    this.territorialRecapText = territorialRecapText;
    this.territorialRecapTitle = territorialRecapTitle;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build the root's layout params from. The root is
   * left unattached for the caller to add.
   */
  @NonNull
  public static AffiliationsFirstStepRecapDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffiliationsFirstStepRecapDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent instead of the
    // layout's root, and bind needs the root. The add, when asked for, is done separately on the
    // next line.
    View root = inflater.inflate(R.layout.affiliations_first_step_recap_data, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, such as an included block. Every lookup searches only
   * under the given root.
   */
  @NonNull
  public static AffiliationsFirstStepRecapDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. The lookups stop at the first miss, so only one missing id is ever reported.
      id = R.id.birthday_recap_text;
      TextView birthdayRecapText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRecapText == null) {
        break missingId;
      }

      id = R.id.birthday_recap_title;
      TextView birthdayRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRecapTitle == null) {
        break missingId;
      }

      id = R.id.document_number_recap_text;
      TextView documentNumberRecapText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberRecapText == null) {
        break missingId;
      }

      id = R.id.document_number_recap_title;
      TextView documentNumberRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberRecapTitle == null) {
        break missingId;
      }

      id = R.id.document_type_recap_text;
      TextView documentTypeRecapText = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeRecapText == null) {
        break missingId;
      }

      id = R.id.document_type_recap_title;
      TextView documentTypeRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeRecapTitle == null) {
        break missingId;
      }

      id = R.id.email_recap_text;
      TextView emailRecapText = ViewBindings.findChildViewById(rootView, id);
      if (emailRecapText == null) {
        break missingId;
      }

      id = R.id.email_recap_title;
      TextView emailRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailRecapTitle == null) {
        break missingId;
      }

      id = R.id.first_step_recap_title;
      TextView firstStepRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstStepRecapTitle == null) {
        break missingId;
      }

      id = R.id.nationality_recap_text;
      TextView nationalityRecapText = ViewBindings.findChildViewById(rootView, id);
      if (nationalityRecapText == null) {
        break missingId;
      }

      id = R.id.nationality_recap_title;
      TextView nationalityRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityRecapTitle == null) {
        break missingId;
      }

      id = R.id.provincial_recap_text;
      TextView provincialRecapText = ViewBindings.findChildViewById(rootView, id);
      if (provincialRecapText == null) {
        break missingId;
      }

      id = R.id.provincial_recap_title;
      TextView provincialRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (provincialRecapTitle == null) {
        break missingId;
      }

      id = R.id.territorial_recap_text;
      TextView territorialRecapText = ViewBindings.findChildViewById(rootView, id);
      if (territorialRecapText == null) {
        break missingId;
      }

      id = R.id.territorial_recap_title;
      TextView territorialRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (territorialRecapTitle == null) {
        break missingId;
      }

      // view8 and view9 are only checked for presence, and any view type is accepted.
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

      // Reached only when all seventeen lookups found a view.
      return new AffiliationsFirstStepRecapDataBinding((ConstraintLayout) rootView,
          birthdayRecapText,
          birthdayRecapTitle,
          documentNumberRecapText,
          documentNumberRecapTitle,
          documentTypeRecapText,
          documentTypeRecapTitle,
          emailRecapText,
          emailRecapTitle,
          firstStepRecapTitle,
          nationalityRecapText,
          nationalityRecapTitle,
          provincialRecapText,
          provincialRecapTitle,
          territorialRecapText,
          territorialRecapTitle,
          view8,
          view9);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if the first six
    // views exist and email_recap_text does not, id holds R.id.email_recap_text at the break and
    // the message ends in id/email_recap_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares a throws clause, and a layout
    // missing a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
