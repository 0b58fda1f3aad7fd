/*
 * Binds the recycler_team_crew layout, which has a FrameLayout root around a card holding the
 * image, the name and the second text view, a go image, a container and a guideline. inflate
 * produces the layout and passes the root to bind. bind looks up seven child views in order and,
 * if all are found, builds the binding through the private constructor. The fields are final, so
 * one binding always refers to the same view instances, and a missing id makes bind throw an
 * exception that names it.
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

/**
 * bind is the only route to an instance, because the constructor is private.
 */
public final class RecyclerTeamCrewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView goImageView;

  /**
   * This Guideline draws nothing; it only positions the constrained views around it.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final CardView teamMemberCardView;

  @NonNull
  public final TextView teamMemberClassTextView;

  @NonNull
  public final ImageView teamMemberImageView;

  @NonNull
  public final TextView teamMemberNameTextView;

  /**
   * The type is ConstraintLayout, so the view under this id must be one; otherwise the lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

  private RecyclerTeamCrewBinding(@NonNull FrameLayout rootView, @NonNull ImageView goImageView,
      @NonNull Guideline horizontalGuideline, @NonNull CardView teamMemberCardView,
      @NonNull TextView teamMemberClassTextView, @NonNull ImageView teamMemberImageView,
      @NonNull TextView teamMemberNameTextView,
      @NonNull ConstraintLayout unfoldedContainerView1) {
    this.rootView = rootView;
    this.goImageView = goImageView;
    this.horizontalGuideline = horizontalGuideline;
    this.teamMemberCardView = teamMemberCardView;
    this.teamMemberClassTextView = teamMemberClassTextView;
    this.teamMemberImageView = teamMemberImageView;
    this.teamMemberNameTextView = teamMemberNameTextView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static RecyclerTeamCrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params, so the root's size attributes in
    // the layout may not apply until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTeamCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately below, so bind
    // sees the layout root and not the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.recycler_team_crew, parent, false);
    // parent must be non-null whenever attachToParent is true, because the next line calls addView
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerTeamCrewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id still set to it. If both goImageView and
    // teamMemberNameTextView are absent, the message names goImageView, since it is checked first.
    missingId: {
      id = R.id.goImageView;
      // The search covers the root's descendants only, and the result is cast to ImageView, so a
      // different view class under this id throws ClassCastException.
      ImageView goImageView = ViewBindings.findChildViewById(rootView, id);
      if (goImageView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.teamMemberCardView;
      CardView teamMemberCardView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberCardView == null) {
        break missingId;
      }

      id = R.id.teamMemberClassTextView;
      TextView teamMemberClassTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberClassTextView == null) {
        break missingId;
      }

      id = R.id.teamMemberImageView;
      ImageView teamMemberImageView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberImageView == null) {
        break missingId;
      }

      id = R.id.teamMemberNameTextView;
      TextView teamMemberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberNameTextView == null) {
        break missingId;
      }

      id = R.id.unfoldedContainerView1;
      ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (unfoldedContainerView1 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all seven lookups succeed.
      return new RecyclerTeamCrewBinding((FrameLayout) rootView, goImageView, horizontalGuideline,
          teamMemberCardView, teamMemberClassTextView, teamMemberImageView, teamMemberNameTextView,
          unfoldedContainerView1);
    }
    // Converts the failed numeric id into its resource name, so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
