/*
 * Binds the fragment_affiliations layout: a ConstraintLayout root with a ViewPager2 for steps and
 * a container holding next and previous step buttons. inflate builds the tree and hands it to
 * bind. bind looks up the four children in order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvenex.isquadmontanismo.R;

public final class FragmentAffiliationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 affiliationsStepsViewpager;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final AppCompatButton nextStepButton;

  @NonNull
  public final AppCompatButton previousStepButton;

  private FragmentAffiliationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 affiliationsStepsViewpager,
      @NonNull ConstraintLayout buttonsContainer, @NonNull AppCompatButton nextStepButton,
      @NonNull AppCompatButton previousStepButton) {
    this.rootView = rootView;
    this.affiliationsStepsViewpager = affiliationsStepsViewpager;
    this.buttonsContainer = buttonsContainer;
    this.nextStepButton = nextStepButton;
    this.previousStepButton = previousStepButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets inflation derive layout params while attaching is deferred to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_affiliations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If the view pager and a button are both
      // missing, only the view pager id appears in the message.
      id = R.id.affiliations_steps_viewpager;
      ViewPager2 affiliationsStepsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (affiliationsStepsViewpager == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.next_step_button;
      AppCompatButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.previous_step_button;
      AppCompatButton previousStepButton = ViewBindings.findChildViewById(rootView, id);
      if (previousStepButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four children are found. Any other root
      // type fails here with ClassCastException.
      return new FragmentAffiliationsBinding((ConstraintLayout) rootView,
          affiliationsStepsViewpager, buttonsContainer, nextStepButton, previousStepButton);
    }
    // getResourceName expands the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
