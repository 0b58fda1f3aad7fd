/*
 * Binds the recycler_player_current_team layout's FrameLayout root and its six required child
 * views to final fields, so callers reach each view directly instead of calling findViewById. Both
 * inflate overloads build the view tree and pass its root to bind, which is the only place an
 * instance is created. bind looks up each child by id and either returns a binding with every
 * field filled or throws, naming the first view it could not find. The fields are never
 * reassigned, so a binding stays tied to the one view tree it was built from.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerPlayerCurrentTeamBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which returns this exact object, the view that
   * was handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentTeamAuxTextView;

  @NonNull
  public final ConstraintLayout currentTeamContainerView;

  @NonNull
  public final ImageView currentTeamImageView;

  @NonNull
  public final CardView currentTeamPlayerCardView;

  @NonNull
  public final TextView currentTeamTextView;

  @NonNull
  public final Guideline horizontalGuideline;

  private RecyclerPlayerCurrentTeamBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentTeamAuxTextView, @NonNull ConstraintLayout currentTeamContainerView,
      @NonNull ImageView currentTeamImageView, @NonNull CardView currentTeamPlayerCardView,
      @NonNull TextView currentTeamTextView, @NonNull Guideline horizontalGuideline) {
    this.rootView = rootView;
    this.currentTeamAuxTextView = currentTeamAuxTextView;
    this.currentTeamContainerView = currentTeamContainerView;
    this.currentTeamImageView = currentTeamImageView;
    this.currentTeamPlayerCardView = currentTeamPlayerCardView;
    this.currentTeamTextView = currentTeamTextView;
    this.horizontalGuideline = horizontalGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlayerCurrentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is left
    // unattached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPlayerCurrentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that inflate returns the layout's own root
    // rather than the parent, which is what bind must receive; attaching, when asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.recycler_player_current_team, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPlayerCurrentTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order below, so if both currentTeamImageView and
    // currentTeamTextView are absent, the block breaks at currentTeamImageView and only that id
    // appears in the error.
    missingId: {
      id = R.id.currentTeamAuxTextView;
      // The lookup's result is assigned to a TextView, so if the layout puts a different view
      // class under this id, the assignment throws ClassCastException instead of taking the null
      // path.
      TextView currentTeamAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamAuxTextView == null) {
        break missingId;
      }

      id = R.id.currentTeamContainerView;
      ConstraintLayout currentTeamContainerView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamContainerView == null) {
        break missingId;
      }

      id = R.id.currentTeamImageView;
      ImageView currentTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamImageView == null) {
        break missingId;
      }

      id = R.id.currentTeamPlayerCardView;
      CardView currentTeamPlayerCardView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamPlayerCardView == null) {
        break missingId;
      }

      id = R.id.currentTeamTextView;
      TextView currentTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentTeamTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a FrameLayout, and that check comes only after the children were
      // found.
      return new RecyclerPlayerCurrentTeamBinding((FrameLayout) rootView, currentTeamAuxTextView,
          currentTeamContainerView, currentTeamImageView, currentTeamPlayerCardView,
          currentTeamTextView, horizontalGuideline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
