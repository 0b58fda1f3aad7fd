/*
 * Binds the R.layout.fragment_favourite_entity layout to typed fields for an "add" label, a list
 * and an empty-state label. inflate builds the tree and passes its root to bind. bind checks three
 * ids in order and then takes the root, which must be a NestedScrollView, as the scrollView field.
 * The binding root and scrollView are therefore the same object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentFavouriteEntityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addNewEntityTextView;

  @NonNull
  public final RecyclerView favouriteEntitiesRecyclerView;

  @NonNull
  public final TextView noEntitiesTextView;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentFavouriteEntityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addNewEntityTextView, @NonNull RecyclerView favouriteEntitiesRecyclerView,
      @NonNull TextView noEntitiesTextView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addNewEntityTextView = addNewEntityTextView;
    this.favouriteEntitiesRecyclerView = favouriteEntitiesRecyclerView;
    this.noEntitiesTextView = noEntitiesTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. Attaching by hand
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favourite_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteEntityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addNewEntityTextView;
      TextView addNewEntityTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewEntityTextView == null) {
        break missingId;
      }

      id = R.id.favouriteEntitiesRecyclerView;
      RecyclerView favouriteEntitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteEntitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noEntitiesTextView;
      TextView noEntitiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noEntitiesTextView == null) {
        break missingId;
      }

      // This cast runs after all three lookups. A missing child is therefore reported first, and a
      // root of the wrong type throws ClassCastException only when every child is present.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // rootView and scrollView are the same object, so getRoot and the scrollView field are
      // interchangeable.
      return new FragmentFavouriteEntityBinding((NestedScrollView) rootView, addNewEntityTextView,
          favouriteEntitiesRecyclerView, noEntitiesTextView, scrollView);
    }
    // If noEntitiesTextView is the only view missing, the first two lookups pass and this names
    // R.id.noEntitiesTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
