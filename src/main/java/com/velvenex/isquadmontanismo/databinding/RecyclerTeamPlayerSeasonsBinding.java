/*
 * Binds the recycler_team_player_seasons layout, whose ConstraintLayout root doubles as the
 * seasons container. bind casts the given view to ConstraintLayout and then looks up the card and
 * text view below it. inflate builds the layout and delegates to bind. A missing child id ends in
 * an exception that names it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerTeamPlayerSeasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView: bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout seasonsConstraintLayout;

  @NonNull
  public final CardView seasonsContainerView;

  @NonNull
  public final TextView seasonsTextView;

  private RecyclerTeamPlayerSeasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seasonsConstraintLayout, @NonNull CardView seasonsContainerView,
      @NonNull TextView seasonsTextView) {
    this.rootView = rootView;
    this.seasonsConstraintLayout = seasonsConstraintLayout;
    this.seasonsContainerView = seasonsContainerView;
    this.seasonsTextView = seasonsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTeamPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTeamPlayerSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation so that bind receives the ConstraintLayout root and
    // not the parent. The by-hand attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_team_player_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTeamPlayerSeasonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout seasonsConstraintLayout = (ConstraintLayout) rootView;
    // The ConstraintLayout cast above runs before any lookup, so a root of another type fails with
    // ClassCastException first.
    int id;
    // The card is checked before the text view, so if both are absent the message names
    // seasonsContainerView.
    missingId: {
      id = R.id.seasonsContainerView;
      CardView seasonsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsContainerView == null) {
        break missingId;
      }

      id = R.id.seasonsTextView;
      TextView seasonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTextView == null) {
        break missingId;
      }

      // The root is passed both as the binding's root and as seasonsConstraintLayout.
      return new RecyclerTeamPlayerSeasonsBinding((ConstraintLayout) rootView,
          seasonsConstraintLayout, seasonsContainerView, seasonsTextView);
    }
    // Reached only when a lookup returns null; the id becomes its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
