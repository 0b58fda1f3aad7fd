/*
 * Gives typed access to the fourth-step layout: a send button, two texts, a scroll view and a
 * plain view. It also holds three nested bindings for included recap sections. The inflate methods
 * and bind follow the same flow as the other bindings: lookups run in order, and the first missing
 * id is reported. The root is cast to ConstraintLayout.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentAffiliationsFourthStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendAffiliation;

  /**
   * The nested recap fields hold whole binding objects rather than views, so their child views are
   * reached through them, for example firstStepRecap's own fields.
   */
  @NonNull
  public final AffiliationsFirstStepRecapDataBinding firstStepRecap;

  @NonNull
  public final TextView fourthStepText;

  @NonNull
  public final TextView fourthStepTitle;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AffiliationsSecondStepRecapDataBinding secondStepRecap;

  @NonNull
  public final AffiliationsUnderageStepRecapDataBinding underageStepRecap;

  @NonNull
  public final View view6;

  private FragmentAffiliationsFourthStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSendAffiliation,
      @NonNull AffiliationsFirstStepRecapDataBinding firstStepRecap,
      @NonNull TextView fourthStepText, @NonNull TextView fourthStepTitle,
      @NonNull ScrollView scrollView2, @NonNull AffiliationsSecondStepRecapDataBinding secondStepRecap,
      @NonNull AffiliationsUnderageStepRecapDataBinding underageStepRecap, @NonNull View view6) {
    this.rootView = rootView;
    this.buttonSendAffiliation = buttonSendAffiliation;
    this.firstStepRecap = firstStepRecap;
    this.fourthStepText = fourthStepText;
    this.fourthStepTitle = fourthStepTitle;
    this.scrollView2 = scrollView2;
    this.secondStepRecap = secondStepRecap;
    this.underageStepRecap = underageStepRecap;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliationsFourthStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliationsFourthStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_affiliations_fourth_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliationsFourthStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_send_affiliation;
      AppCompatButton buttonSendAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAffiliation == null) {
        break missingId;
      }

      id = R.id.first_step_recap;
      // An included section is first found as a plain View, because only its presence is checked
      // here.
      View firstStepRecap = ViewBindings.findChildViewById(rootView, id);
      if (firstStepRecap == null) {
        break missingId;
      }
      // The found view is then handed to the nested binding's own bind. That call does its own
      // lookups and can throw for a missing view inside the recap layout before any of the
      // remaining ids here are checked.
      AffiliationsFirstStepRecapDataBinding binding_firstStepRecap = AffiliationsFirstStepRecapDataBinding.bind(firstStepRecap);

      id = R.id.fourth_step_text;
      TextView fourthStepText = ViewBindings.findChildViewById(rootView, id);
      if (fourthStepText == null) {
        break missingId;
      }

      id = R.id.fourth_step_title;
      TextView fourthStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthStepTitle == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.second_step_recap;
      View secondStepRecap = ViewBindings.findChildViewById(rootView, id);
      if (secondStepRecap == null) {
        break missingId;
      }
      // As with the first recap, a missing child inside the second recap layout is reported by
      // that nested bind and never reaches the error code below.
      AffiliationsSecondStepRecapDataBinding binding_secondStepRecap = AffiliationsSecondStepRecapDataBinding.bind(secondStepRecap);

      id = R.id.underage_step_recap;
      View underageStepRecap = ViewBindings.findChildViewById(rootView, id);
      if (underageStepRecap == null) {
        break missingId;
      }
      AffiliationsUnderageStepRecapDataBinding binding_underageStepRecap = AffiliationsUnderageStepRecapDataBinding.bind(underageStepRecap);

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every direct lookup and all three nested binds succeed. A root that is
      // not a ConstraintLayout fails at this cast with a ClassCastException.
      return new FragmentAffiliationsFourthStepBinding((ConstraintLayout) rootView,
          buttonSendAffiliation, binding_firstStepRecap, fourthStepText, fourthStepTitle,
          scrollView2, binding_secondStepRecap, binding_underageStepRecap, view6);
    }
    // Only direct ids of this layout reach this point, so the name is one of the ids looked up
    // above, never an id from inside a recap section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
