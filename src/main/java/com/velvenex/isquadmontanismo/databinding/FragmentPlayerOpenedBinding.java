/*
 * Holds direct references to the views of the player detail layout, so callers read them as fields
 * instead of searching the view tree each time. A caller gets an instance through inflate, which
 * inflates R.layout.fragment_player_opened and passes the new root to bind, or calls bind on a
 * root it already has. bind looks up every child by ID and calls the private constructor only when
 * all of them are present, so every public field of a returned instance is non-null. The private
 * root and playerContainerView are the same object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvenex.isquadmontanismo.R;

/**
 * Instances cannot change after construction: every field is final and is set once from the views
 * bind found.
 */
public final class FragmentPlayerOpenedBinding implements ViewBinding {
  /**
   * Same object as playerContainerView, and it is what getRoot returns, so a fragment can hand it
   * back as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noPlayerAdvancedStatsTextView;

  @NonNull
  public final TextView noPlayerSanctionsTextView;

  @NonNull
  public final TextView noPlayerStatsTextView;

  @NonNull
  public final TextView noPlayerTeamsTextView;

  /**
   * One of four RecyclerView fields; this type only stores them and sets no adapter or layout
   * manager, so the caller must configure each list before it shows anything.
   */
  @NonNull
  public final RecyclerView otherSeasonsRecyclerView;

  @NonNull
  public final TextView otherSeasonsTextView;

  @NonNull
  public final ConstraintLayout playerAdvancedStatsContainerView;

  @NonNull
  public final TextView playerAdvancedStatsHeaderTextView;

  @NonNull
  public final ConstraintLayout playerContainerView;

  @NonNull
  public final NestedScrollView playerNestedNestedScrollView;

  @NonNull
  public final ConstraintLayout playerSanctionsContainerView;

  @NonNull
  public final TextView playerSanctionsHeaderTextView;

  @NonNull
  public final RecyclerView playerSanctionsRecyclerView;

  @NonNull
  public final ConstraintLayout playerStatsContainerView;

  @NonNull
  public final TextView playerStatsHeaderTextView;

  @NonNull
  public final RecyclerView playerStatsRecyclerView;

  @NonNull
  public final ConstraintLayout playerTeamsContainerView;

  @NonNull
  public final TextView playerTeamsHeaderTextView;

  @NonNull
  public final RecyclerView playerTeamsRecyclerView;

  @NonNull
  public final ConstraintLayout scrollContainerView;

  /**
   * The view with this ID must be a FloatingActionButton or a subclass, otherwise assigning the
   * result of findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton seasonsFloatingButton;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view here only
   * after checking it is not null.
   */
  private FragmentPlayerOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noPlayerAdvancedStatsTextView, @NonNull TextView noPlayerSanctionsTextView,
      @NonNull TextView noPlayerStatsTextView, @NonNull TextView noPlayerTeamsTextView,
      @NonNull RecyclerView otherSeasonsRecyclerView, @NonNull TextView otherSeasonsTextView,
      @NonNull ConstraintLayout playerAdvancedStatsContainerView,
      @NonNull TextView playerAdvancedStatsHeaderTextView,
      @NonNull ConstraintLayout playerContainerView,
      @NonNull NestedScrollView playerNestedNestedScrollView,
      @NonNull ConstraintLayout playerSanctionsContainerView,
      @NonNull TextView playerSanctionsHeaderTextView,
      @NonNull RecyclerView playerSanctionsRecyclerView,
      @NonNull ConstraintLayout playerStatsContainerView, @NonNull TextView playerStatsHeaderTextView,
      @NonNull RecyclerView playerStatsRecyclerView,
      @NonNull ConstraintLayout playerTeamsContainerView, @NonNull TextView playerTeamsHeaderTextView,
      @NonNull RecyclerView playerTeamsRecyclerView, @NonNull ConstraintLayout scrollContainerView,
      @NonNull FloatingActionButton seasonsFloatingButton) {
    this.rootView = rootView;
    this.noPlayerAdvancedStatsTextView = noPlayerAdvancedStatsTextView;
    this.noPlayerSanctionsTextView = noPlayerSanctionsTextView;
    this.noPlayerStatsTextView = noPlayerStatsTextView;
    this.noPlayerTeamsTextView = noPlayerTeamsTextView;
    this.otherSeasonsRecyclerView = otherSeasonsRecyclerView;
    this.otherSeasonsTextView = otherSeasonsTextView;
    this.playerAdvancedStatsContainerView = playerAdvancedStatsContainerView;
    this.playerAdvancedStatsHeaderTextView = playerAdvancedStatsHeaderTextView;
    this.playerContainerView = playerContainerView;
    this.playerNestedNestedScrollView = playerNestedNestedScrollView;
    this.playerSanctionsContainerView = playerSanctionsContainerView;
    this.playerSanctionsHeaderTextView = playerSanctionsHeaderTextView;
    this.playerSanctionsRecyclerView = playerSanctionsRecyclerView;
    this.playerStatsContainerView = playerStatsContainerView;
    this.playerStatsHeaderTextView = playerStatsHeaderTextView;
    this.playerStatsRecyclerView = playerStatsRecyclerView;
    this.playerTeamsContainerView = playerTeamsContainerView;
    this.playerTeamsHeaderTextView = playerTeamsHeaderTextView;
    this.playerTeamsRecyclerView = playerTeamsRecyclerView;
    this.scrollContainerView = scrollContainerView;
    this.seasonsFloatingButton = seasonsFloatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back unattached and without layout
   * parameters from any parent.
   */
  @NonNull
  public static FragmentPlayerOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPlayerOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while passing parent still lets the inflater build layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_player_opened, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root, which is the
      // view bind expects.
      parent.addView(root);
    }
    // If the inflated layout lacks any required view, bind throws here and the caller never
    // receives a binding.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the ID if any required child is absent, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view has an unexpected
   * type.
   */
  @NonNull
  public static FragmentPlayerOpenedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id set to that view's ID and jumps past the return to the throw
    // below; the block can only complete normally through its return.
    missingId: {
      // The order of these lookups decides which ID is reported: if both
      // noPlayerAdvancedStatsTextView and seasonsFloatingButton are missing, only this first one
      // is named.
      id = R.id.noPlayerAdvancedStatsTextView;
      TextView noPlayerAdvancedStatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPlayerAdvancedStatsTextView == null) {
        break missingId;
      }

      id = R.id.noPlayerSanctionsTextView;
      TextView noPlayerSanctionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPlayerSanctionsTextView == null) {
        break missingId;
      }

      id = R.id.noPlayerStatsTextView;
      TextView noPlayerStatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPlayerStatsTextView == null) {
        break missingId;
      }

      id = R.id.noPlayerTeamsTextView;
      TextView noPlayerTeamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPlayerTeamsTextView == null) {
        break missingId;
      }

      id = R.id.otherSeasonsRecyclerView;
      RecyclerView otherSeasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherSeasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherSeasonsTextView;
      TextView otherSeasonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherSeasonsTextView == null) {
        break missingId;
      }

      id = R.id.playerAdvancedStatsContainerView;
      ConstraintLayout playerAdvancedStatsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerAdvancedStatsContainerView == null) {
        break missingId;
      }

      id = R.id.playerAdvancedStatsHeaderTextView;
      TextView playerAdvancedStatsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerAdvancedStatsHeaderTextView == null) {
        break missingId;
      }

      // This view is the root itself, so it is obtained by casting rather than by a lookup among
      // the children; a root of any other type fails here with ClassCastException.
      ConstraintLayout playerContainerView = (ConstraintLayout) rootView;

      id = R.id.playerNestedNestedScrollView;
      NestedScrollView playerNestedNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playerNestedNestedScrollView == null) {
        break missingId;
      }

      id = R.id.playerSanctionsContainerView;
      ConstraintLayout playerSanctionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerSanctionsContainerView == null) {
        break missingId;
      }

      id = R.id.playerSanctionsHeaderTextView;
      TextView playerSanctionsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerSanctionsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.playerSanctionsRecyclerView;
      RecyclerView playerSanctionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playerSanctionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerStatsContainerView;
      ConstraintLayout playerStatsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsContainerView == null) {
        break missingId;
      }

      id = R.id.playerStatsHeaderTextView;
      TextView playerStatsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.playerStatsRecyclerView;
      RecyclerView playerStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerTeamsContainerView;
      ConstraintLayout playerTeamsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamsContainerView == null) {
        break missingId;
      }

      id = R.id.playerTeamsHeaderTextView;
      TextView playerTeamsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.playerTeamsRecyclerView;
      RecyclerView playerTeamsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playerTeamsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollContainerView;
      ConstraintLayout scrollContainerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerView == null) {
        break missingId;
      }

      id = R.id.seasonsFloatingButton;
      FloatingActionButton seasonsFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonsFloatingButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; rootView is passed both as the private root
      // and, through the earlier cast, as playerContainerView.
      return new FragmentPlayerOpenedBinding((ConstraintLayout) rootView,
          noPlayerAdvancedStatsTextView, noPlayerSanctionsTextView, noPlayerStatsTextView,
          noPlayerTeamsTextView, otherSeasonsRecyclerView, otherSeasonsTextView,
          playerAdvancedStatsContainerView, playerAdvancedStatsHeaderTextView, playerContainerView,
          playerNestedNestedScrollView, playerSanctionsContainerView, playerSanctionsHeaderTextView,
          playerSanctionsRecyclerView, playerStatsContainerView, playerStatsHeaderTextView,
          playerStatsRecyclerView, playerTeamsContainerView, playerTeamsHeaderTextView,
          playerTeamsRecyclerView, scrollContainerView, seasonsFloatingButton);
    }
    // Turns the numeric ID back into its full resource name, so the exception message names the
    // layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
