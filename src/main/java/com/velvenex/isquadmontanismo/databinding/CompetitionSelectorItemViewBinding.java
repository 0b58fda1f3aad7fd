/*
 * Binds the competition_selector_item_view layout. It exposes arrow and icon images, a button, a
 * guideline, a Lottie loading animation, a RecyclerView, a separator, and title and value text
 * views. inflate produces the view tree, and bind resolves each child by id, stopping at the first
 * absent one and throwing with that id's resource name. Most ids come from this app's R, but the
 * button's id is read from another package's R class, so the layout and that package must agree on
 * it. The root also serves as the competitionsSelectorItemView field.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

public final class CompetitionSelectorItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout competitionsSelectorItemView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LottieAnimationView itemLoadingLottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private CompetitionSelectorItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull Button button,
      @NonNull ConstraintLayout competitionsSelectorItemView,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView iconImageView,
      @NonNull LottieAnimationView itemLoadingLottieView,
      @NonNull RecyclerView recyclerView, @NonNull View separatorView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.button = button;
    this.competitionsSelectorItemView = competitionsSelectorItemView;
    this.horizontalGuideline = horizontalGuideline;
    this.iconImageView = iconImageView;
    this.itemLoadingLottieView = itemLoadingLottieView;
    this.recyclerView = recyclerView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionSelectorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation build matching layout params without attaching the view.
    // addView does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.competition_selector_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionSelectorItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // This id comes from com.velvenex.tooolsphotogallery.R, not this app's R, so the layout's
      // button must carry that id.
      id = com.velvenex.tooolsphotogallery.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup happens here because this field is the root itself. The cast runs mid-block, so
      // a root that is not a ConstraintLayout throws ClassCastException before the later ids are
      // checked.
      ConstraintLayout competitionsSelectorItemView = (ConstraintLayout) rootView;

      // The remaining children are checked in field order. For example, with both recyclerView and
      // titleTextView missing, the break happens at recyclerView, and only that name appears in
      // the message.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.itemLoadingLottieView;
      LottieAnimationView itemLoadingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingLottieView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as
      // competitionsSelectorItemView, so both fields reference the same ConstraintLayout.
      return new CompetitionSelectorItemViewBinding((ConstraintLayout) rootView, arrowImageView,
          button, competitionsSelectorItemView, horizontalGuideline, iconImageView,
          itemLoadingLottieView, recyclerView, separatorView, titleTextView, valueTextView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows which child id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
