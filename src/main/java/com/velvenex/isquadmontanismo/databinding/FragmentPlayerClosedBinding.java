/*
 * Gives typed access to the fragment_player_closed layout, rooted in a ConstraintLayout. It has
 * four sections named advanced stats, sanctions, stats and teams, each with a ConstraintLayout
 * container, a header TextView and a noPlayer TextView, and a RecyclerView in all but advanced
 * stats. It also has an otherSeasons RecyclerView and TextView, a NestedScrollView, a further
 * ConstraintLayout and a FloatingActionButton. The inflate overloads inflate the layout and pass
 * its root to bind. bind searches twenty children by id in alphabetical order of field name, casts
 * the root for playerContainerView, and returns one instance holding all of them or throws naming
 * the first id not found.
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

public final class FragmentPlayerClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four noPlayer text views match the four sections by name; bind searches them first.
   */
  @NonNull
  public final TextView noPlayerAdvancedStatsTextView;

  @NonNull
  public final TextView noPlayerSanctionsTextView;

  @NonNull
  public final TextView noPlayerStatsTextView;

  @NonNull
  public final TextView noPlayerTeamsTextView;

  @NonNull
  public final RecyclerView otherSeasonsRecyclerView;

  @NonNull
  public final TextView otherSeasonsTextView;

  /**
   * Advanced stats has a container and header here but, unlike the other three sections, no
   * RecyclerView field.
   */
  @NonNull
  public final ConstraintLayout playerAdvancedStatsContainerView;

  @NonNull
  public final TextView playerAdvancedStatsHeaderTextView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it, so
   * the layout's root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout playerContainerView;

  /**
   * Found by id below the root, so unlike fragment_player this scroll view is not the root itself.
   */
  @NonNull
  public final NestedScrollView playerNestedNestedScrollView;

  @NonNull
  public final ConstraintLayout playerSanctionsContainerView;

  @NonNull
  public final TextView playerSanctionsHeaderTextView;

  /**
   * Each RecyclerView is only found here; no adapter or layout manager is set on it in this class.
   */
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

  /**
   * Also a ConstraintLayout, but a child found by id, distinct from the root and so from
   * playerContainerView.
   */
  @NonNull
  public final ConstraintLayout scrollContainerView;

  @NonNull
  public final FloatingActionButton seasonsFloatingButton;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentPlayerClosedBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ConstraintLayout playerStatsContainerView,
      @NonNull TextView playerStatsHeaderTextView, @NonNull RecyclerView playerStatsRecyclerView,
      @NonNull ConstraintLayout playerTeamsContainerView,
      @NonNull TextView playerTeamsHeaderTextView, @NonNull RecyclerView playerTeamsRecyclerView,
      @NonNull ConstraintLayout scrollContainerView,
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

  @NonNull
  public static FragmentPlayerClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so it returns the layout's own root, which bind
    // needs. With a true flag the root is added to parent just below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_player_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerClosedBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the throw after it, and only
    // a complete set reaches the return. Example: with only seasonsFloatingButton absent, nineteen
    // lookups succeed, the twentieth breaks, and the message names seasonsFloatingButton.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent the first
      // alphabetically is the one reported.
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

      // The root is cast here, not searched; a root of another type throws ClassCastException. id
      // is left unchanged and is reset by the next lookup.
      ConstraintLayout playerContainerView = (ConstraintLayout) rootView;

      // The scroll view is looked up after the cast, so a missing one reports
      // playerNestedNestedScrollView, not playerContainerView.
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

      // FloatingActionButton comes from Material Components. This is the last lookup, so reaching
      // the return below means all twenty were found.
      id = R.id.seasonsFloatingButton;
      FloatingActionButton seasonsFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonsFloatingButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the TextViews, so a swap would still compile yet bind the wrong view.
      return new FragmentPlayerClosedBinding((ConstraintLayout) rootView,
          noPlayerAdvancedStatsTextView, noPlayerSanctionsTextView, noPlayerStatsTextView,
          noPlayerTeamsTextView, otherSeasonsRecyclerView, otherSeasonsTextView,
          playerAdvancedStatsContainerView, playerAdvancedStatsHeaderTextView, playerContainerView,
          playerNestedNestedScrollView, playerSanctionsContainerView,
          playerSanctionsHeaderTextView, playerSanctionsRecyclerView, playerStatsContainerView,
          playerStatsHeaderTextView, playerStatsRecyclerView, playerTeamsContainerView,
          playerTeamsHeaderTextView, playerTeamsRecyclerView, scrollContainerView,
          seasonsFloatingButton);
    }
    // The String reuses the label's name missingId; Java keeps labels and variables in separate
    // namespaces, so both coexist.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so no partly bound object leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
