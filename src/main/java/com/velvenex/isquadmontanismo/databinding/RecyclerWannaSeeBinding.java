/*
 * Binds the recycler_wanna_see layout, whose root is a ConstraintLayout, to typed fields for its
 * text, image and container views. inflate always inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind looks up ten children in order and either returns a
 * complete binding or throws naming the first missing id. The root itself is exposed twice, once
 * through getRoot and once as a public field, because bind stores the same object in both.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

/**
 * Stores references only. All eleven public fields are non-null once bind returns, since every
 * child lookup is checked and the last field is the root itself.
 */
public final class RecyclerWannaSeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView competitionNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView localTeamImageView;

  @NonNull
  public final TextView localTeamTextView;

  @NonNull
  public final ImageView matchChronometerImageView;

  @NonNull
  public final ConstraintLayout matchStatusContainerView;

  @NonNull
  public final ImageView visitorTeamImageView;

  @NonNull
  public final TextView visitorTeamTextView;

  @NonNull
  public final TextView vsTextView;

  /**
   * Same object as rootView and getRoot. It is not looked up by id, so it can never be the cause
   * of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout wannaSeeMatchContainerView;

  private RecyclerWannaSeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView competitionNameTextView, @NonNull TextView dateTextView,
      @NonNull Guideline guideline, @NonNull ImageView localTeamImageView,
      @NonNull TextView localTeamTextView, @NonNull ImageView matchChronometerImageView,
      @NonNull ConstraintLayout matchStatusContainerView, @NonNull ImageView visitorTeamImageView,
      @NonNull TextView visitorTeamTextView, @NonNull TextView vsTextView,
      @NonNull ConstraintLayout wannaSeeMatchContainerView) {
    this.rootView = rootView;
    this.competitionNameTextView = competitionNameTextView;
    this.dateTextView = dateTextView;
    this.guideline = guideline;
    this.localTeamImageView = localTeamImageView;
    this.localTeamTextView = localTeamTextView;
    this.matchChronometerImageView = matchChronometerImageView;
    this.matchStatusContainerView = matchStatusContainerView;
    this.visitorTeamImageView = visitorTeamImageView;
    this.visitorTeamTextView = visitorTeamTextView;
    this.vsTextView = vsTextView;
    this.wannaSeeMatchContainerView = wannaSeeMatchContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWannaSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static RecyclerWannaSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_wanna_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWannaSeeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The ten lookups run in field order from competitionNameTextView to vsTextView. If
    // dateTextView and vsTextView were both absent, only dateTextView would be reported.
    missingId: {
      id = R.id.competitionNameTextView;
      TextView competitionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // The declared type of each local decides the cast applied to the lookup result, so a child
      // of the wrong class under this id raises ClassCastException rather than the missing-view
      // error.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.localTeamImageView;
      ImageView localTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamImageView == null) {
        break missingId;
      }

      id = R.id.localTeamTextView;
      TextView localTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamTextView == null) {
        break missingId;
      }

      id = R.id.matchChronometerImageView;
      ImageView matchChronometerImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchChronometerImageView == null) {
        break missingId;
      }

      id = R.id.matchStatusContainerView;
      ConstraintLayout matchStatusContainerView = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusContainerView == null) {
        break missingId;
      }

      id = R.id.visitorTeamImageView;
      ImageView visitorTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamImageView == null) {
        break missingId;
      }

      id = R.id.visitorTeamTextView;
      TextView visitorTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamTextView == null) {
        break missingId;
      }

      id = R.id.vsTextView;
      TextView vsTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsTextView == null) {
        break missingId;
      }

      // The container field is taken from the root rather than searched for, so it only needs the
      // root to be a ConstraintLayout. A root of another type throws ClassCastException here,
      // after all children were found.
      ConstraintLayout wannaSeeMatchContainerView = (ConstraintLayout) rootView;

      return new RecyclerWannaSeeBinding((ConstraintLayout) rootView, competitionNameTextView,
          dateTextView, guideline, localTeamImageView, localTeamTextView, matchChronometerImageView,
          matchStatusContainerView, visitorTeamImageView, visitorTeamTextView, vsTextView,
          wannaSeeMatchContainerView);
    }
    // Reached only through a break, with id set to the lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
