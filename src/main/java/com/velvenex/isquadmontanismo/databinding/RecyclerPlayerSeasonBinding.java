/*
 * Binds the recycler_player_season layout, a ConstraintLayout root with one required TextView, to
 * typed fields. Both inflate overloads build the tree and pass its root to bind, which returns a
 * complete binding or throws if the text view is absent.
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

public final class RecyclerPlayerSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so containerView and getRoot() always return the same object.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView seasonNameTextView;

  private RecyclerPlayerSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView seasonNameTextView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.seasonNameTextView = seasonNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPlayerSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root, then added to
    // parent only if requested; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_player_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPlayerSeasonBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when seasonNameTextView exists.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    int id = R.id.seasonNameTextView;
    TextView seasonNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (seasonNameTextView == null) {
      // getResourceName gives the id's full package:type/entry name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyclerPlayerSeasonBinding((ConstraintLayout) rootView, containerView,
        seasonNameTextView);
  }
}
