/*
 * Binds the R.layout.fragment_favourites layout to typed fields. These cover search controls,
 * close buttons, four CompetitionSelectorItemView selectors, a ViewPager and a separate selector
 * scroll view. inflate builds the tree and passes its root to bind. bind runs the id lookups in a
 * fixed order, casts the root to NestedScrollView partway through, and stops at the first missing
 * id. The root fills both the private root field and favouritesNestedScrollView.
 * favouriteCompetitionSelectorNestedScrollView is a different scroll view found inside the root.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvenex.isquadmontanismo.R;
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView;

/**
 * Instances come only from bind, because the constructor is private. All nineteen public fields
 * are final references into one inflated tree.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addNewCompetitionAuxTextView;

  @NonNull
  public final TextView addNewEntityAuxTextView;

  @NonNull
  public final ImageView closeCompetitionsView;

  @NonNull
  public final ImageView closeSearchView;

  @NonNull
  public final ConstraintLayout competitionsContainerView;

  /**
   * This is a child scroll view found by id, so it is distinct from the root. The root itself is
   * held in favouritesNestedScrollView.
   */
  @NonNull
  public final NestedScrollView favouriteCompetitionSelectorNestedScrollView;

  /**
   * The four selector fields share the CompetitionSelectorItemView type and differ only by the id
   * used to find them. Their meaning comes from those ids, not from the type.
   */
  @NonNull
  public final CompetitionSelectorItemView favouriteCompetitionsSelectorItem;

  @NonNull
  public final CompetitionSelectorItemView favouriteGroupsSelectorItem;

  @NonNull
  public final CompetitionSelectorItemView favouriteModalitiesSelectorItem;

  @NonNull
  public final CompetitionSelectorItemView favouritePhasesSelectorItem;

  /**
   * This field holds the same object as the private root field, because bind takes it from
   * rootView without a lookup.
   */
  @NonNull
  public final NestedScrollView favouritesNestedScrollView;

  @NonNull
  public final ViewPager favouritesViewPager;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final ImageView searchCloseImageView;

  @NonNull
  public final ConstraintLayout searchContainerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView subscribeToCompetitionTextView;

  /**
   * Arguments are matched by position. Several parameters share a type: three NestedScrollView,
   * four CompetitionSelectorItemView, four ImageView, three TextView and two ConstraintLayout. A
   * swapped argument in bind would still compile but would wire the wrong view to a field.
   */
  private FragmentFavouritesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addNewCompetitionAuxTextView, @NonNull TextView addNewEntityAuxTextView,
      @NonNull ImageView closeCompetitionsView, @NonNull ImageView closeSearchView,
      @NonNull ConstraintLayout competitionsContainerView,
      @NonNull NestedScrollView favouriteCompetitionSelectorNestedScrollView,
      @NonNull CompetitionSelectorItemView favouriteCompetitionsSelectorItem,
      @NonNull CompetitionSelectorItemView favouriteGroupsSelectorItem,
      @NonNull CompetitionSelectorItemView favouriteModalitiesSelectorItem,
      @NonNull CompetitionSelectorItemView favouritePhasesSelectorItem,
      @NonNull NestedScrollView favouritesNestedScrollView,
      @NonNull ViewPager favouritesViewPager, @NonNull CardView searchCardView,
      @NonNull ImageView searchCloseImageView, @NonNull ConstraintLayout searchContainerView,
      @NonNull EditText searchEditText, @NonNull ImageView searchImageView,
      @NonNull RecyclerView searchRecyclerView, @NonNull TextView subscribeToCompetitionTextView) {
    this.rootView = rootView;
    this.addNewCompetitionAuxTextView = addNewCompetitionAuxTextView;
    this.addNewEntityAuxTextView = addNewEntityAuxTextView;
    this.closeCompetitionsView = closeCompetitionsView;
    this.closeSearchView = closeSearchView;
    this.competitionsContainerView = competitionsContainerView;
    this.favouriteCompetitionSelectorNestedScrollView = favouriteCompetitionSelectorNestedScrollView;
    this.favouriteCompetitionsSelectorItem = favouriteCompetitionsSelectorItem;
    this.favouriteGroupsSelectorItem = favouriteGroupsSelectorItem;
    this.favouriteModalitiesSelectorItem = favouriteModalitiesSelectorItem;
    this.favouritePhasesSelectorItem = favouritePhasesSelectorItem;
    this.favouritesNestedScrollView = favouritesNestedScrollView;
    this.favouritesViewPager = favouritesViewPager;
    this.searchCardView = searchCardView;
    this.searchCloseImageView = searchCloseImageView;
    this.searchContainerView = searchContainerView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.searchRecyclerView = searchRecyclerView;
    this.subscribeToCompetitionTextView = subscribeToCompetitionTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addNewCompetitionAuxTextView;
      // findChildViewById returns null for an absent id. A view of the wrong class under an
      // existing id instead throws ClassCastException at this assignment.
      TextView addNewCompetitionAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewCompetitionAuxTextView == null) {
        break missingId;
      }

      id = R.id.addNewEntityAuxTextView;
      TextView addNewEntityAuxTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewEntityAuxTextView == null) {
        break missingId;
      }

      id = R.id.closeCompetitionsView;
      ImageView closeCompetitionsView = ViewBindings.findChildViewById(rootView, id);
      if (closeCompetitionsView == null) {
        break missingId;
      }

      id = R.id.closeSearchView;
      ImageView closeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchView == null) {
        break missingId;
      }

      id = R.id.competitionsContainerView;
      ConstraintLayout competitionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (competitionsContainerView == null) {
        break missingId;
      }

      // Unlike favouritesNestedScrollView below, this scroll view is looked up as a child, so the
      // layout must contain it inside the root.
      id = R.id.favourite_competition_selector_nested_scroll_view;
      NestedScrollView favouriteCompetitionSelectorNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCompetitionSelectorNestedScrollView == null) {
        break missingId;
      }

      id = R.id.favouriteCompetitionsSelectorItem;
      // The custom view type must match the class in the layout. A plain view with this id throws
      // ClassCastException here instead of being reported as missing.
      CompetitionSelectorItemView favouriteCompetitionsSelectorItem = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCompetitionsSelectorItem == null) {
        break missingId;
      }

      id = R.id.favouriteGroupsSelectorItem;
      CompetitionSelectorItemView favouriteGroupsSelectorItem = ViewBindings.findChildViewById(rootView, id);
      if (favouriteGroupsSelectorItem == null) {
        break missingId;
      }

      id = R.id.favouriteModalitiesSelectorItem;
      CompetitionSelectorItemView favouriteModalitiesSelectorItem = ViewBindings.findChildViewById(rootView, id);
      if (favouriteModalitiesSelectorItem == null) {
        break missingId;
      }

      id = R.id.favouritePhasesSelectorItem;
      CompetitionSelectorItemView favouritePhasesSelectorItem = ViewBindings.findChildViewById(rootView, id);
      if (favouritePhasesSelectorItem == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence. A root that is not a NestedScrollView
      // fails only after the ten lookups above it succeed, and before the remaining eight run.
      NestedScrollView favouritesNestedScrollView = (NestedScrollView) rootView;

      id = R.id.favouritesViewPager;
      ViewPager favouritesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (favouritesViewPager == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchCloseImageView;
      ImageView searchCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseImageView == null) {
        break missingId;
      }

      id = R.id.searchContainerView;
      ConstraintLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // This is declared as EditText, so the view under this id must be an EditText or a subclass
      // of it.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.subscribeToCompetitionTextView;
      TextView subscribeToCompetitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToCompetitionTextView == null) {
        break missingId;
      }

      // rootView appears twice, first as the root and again through favouritesNestedScrollView.
      // Both arguments are the same object.
      return new FragmentFavouritesBinding((NestedScrollView) rootView, addNewCompetitionAuxTextView,
          addNewEntityAuxTextView, closeCompetitionsView, closeSearchView, competitionsContainerView,
          favouriteCompetitionSelectorNestedScrollView, favouriteCompetitionsSelectorItem,
          favouriteGroupsSelectorItem, favouriteModalitiesSelectorItem, favouritePhasesSelectorItem,
          favouritesNestedScrollView, favouritesViewPager, searchCardView, searchCloseImageView,
          searchContainerView, searchEditText, searchImageView, searchRecyclerView,
          subscribeToCompetitionTextView);
    }
    // This yields a name like "com.velvenex.isquadmontanismo:id/searchEditText" for the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id keeps the value set before the failed lookup.
    // For example, if searchEditText is the only view missing, fourteen lookups succeed first and
    // this line names it. Any later missing ids go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
