/*
 * Holds typed references to the views of the fragment_affiliations_third_step layout: a ScrollView
 * root and twelve views beneath it. The inflate methods build the tree from the layout and hand it
 * to bind, or bind can take an existing tree directly. bind looks up every id in turn and throws
 * on the first missing one, so a returned binding always has all its fields set. Each instance is
 * tied to the single tree it was bound from.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentAffiliationsThirdStepBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts its argument to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public fields are final and checked against null in bind before the constructor runs, so
   * callers need no null checks.
   */
  @NonNull
  public final ImageView addImageFirst;

  @NonNull
  public final ImageView addImageSecond;

  @NonNull
  public final TextView affiliationInfoText;

  @NonNull
  public final TextView affiliationInfoText2;

  @NonNull
  public final TextView affiliationSelectedText;

  @NonNull
  public final TextView documentInfoText;

  @NonNull
  public final EditText endDateDocumentEdittext;

  @NonNull
  public final TextView endDateDocumentTitle;

  @NonNull
  public final CardView firstDocumentCard;

  @NonNull
  public final CardView secondDocumentCard;

  @NonNull
  public final TextView thirdStepTitle;

  /**
   * Declared as plain View, so any view class under the view5 id is accepted, while the typed
   * fields fail their cast on a mismatched class.
   */
  @NonNull
  public final View view5;

  /**
   * Private, so bind is the only caller, and it never passes a null argument.
   */
  private FragmentAffiliationsThirdStepBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addImageFirst, @NonNull ImageView addImageSecond,
      @NonNull TextView affiliationInfoText, @NonNull TextView affiliationInfoText2,
      @NonNull TextView affiliationSelectedText, @NonNull TextView documentInfoText,
      @NonNull EditText endDateDocumentEdittext, @NonNull TextView endDateDocumentTitle,
      @NonNull CardView firstDocumentCard, @NonNull CardView secondDocumentCard,
      @NonNull TextView thirdStepTitle, @NonNull View view5) {
    this.rootView = rootView;
    this.addImageFirst = addImageFirst;
    this.addImageSecond = addImageSecond;
    this.affiliationInfoText = affiliationInfoText;
    this.affiliationInfoText2 = affiliationInfoText2;
    this.affiliationSelectedText = affiliationSelectedText;
    this.documentInfoText = documentInfoText;
    this.endDateDocumentEdittext = endDateDocumentEdittext;
    this.endDateDocumentTitle = endDateDocumentTitle;
    this.firstDocumentCard = firstDocumentCard;
    this.secondDocumentCard = secondDocumentCard;
    this.thirdStepTitle = thirdStepTitle;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliationsThirdStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliationsThirdStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the result is
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_affiliations_third_step, parent, false);
    // Attaching happens by hand afterwards, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a layout missing an id throws with its root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliationsThirdStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical field order, and only the first missing one appears in the
      // message.
      id = R.id.add_image_first;
      ImageView addImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (addImageFirst == null) {
        break missingId;
      }

      id = R.id.add_image_second;
      ImageView addImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (addImageSecond == null) {
        break missingId;
      }

      id = R.id.affiliation_info_text;
      TextView affiliationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (affiliationInfoText == null) {
        break missingId;
      }

      // The id affiliation_info_text_2 maps to the field affiliationInfoText2, so the underscore
      // before the digit does not appear in the Java name.
      id = R.id.affiliation_info_text_2;
      TextView affiliationInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (affiliationInfoText2 == null) {
        break missingId;
      }

      id = R.id.affiliation_selected_text;
      TextView affiliationSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (affiliationSelectedText == null) {
        break missingId;
      }

      id = R.id.document_info_text;
      TextView documentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (documentInfoText == null) {
        break missingId;
      }

      id = R.id.end_date_document_edittext;
      EditText endDateDocumentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (endDateDocumentEdittext == null) {
        break missingId;
      }

      id = R.id.end_date_document_title;
      TextView endDateDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateDocumentTitle == null) {
        break missingId;
      }

      id = R.id.first_document_card;
      CardView firstDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (firstDocumentCard == null) {
        break missingId;
      }

      id = R.id.second_document_card;
      CardView secondDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (secondDocumentCard == null) {
        break missingId;
      }

      id = R.id.third_step_title;
      TextView thirdStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepTitle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's class, and a root of another class
      // fails here with ClassCastException.
      return new FragmentAffiliationsThirdStepBinding((ScrollView) rootView, addImageFirst,
          addImageSecond, affiliationInfoText, affiliationInfoText2, affiliationSelectedText,
          documentInfoText, endDateDocumentEdittext, endDateDocumentTitle, firstDocumentCard,
          secondDocumentCard, thirdStepTitle, view5);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
