/*
 * Gives typed, non-null handles to the views of the shortcut-management screen, built from
 * R.layout.fragment_manage_shortcuts. inflate creates the layout unattached, adds it to a parent
 * only on request, and passes the root to bind. bind looks up five children by id in a fixed order
 * and takes the root itself as the scroll view. It builds an instance only when all five lookups
 * succeed; otherwise it throws, naming the first id without a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentManageShortcutsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView helpDescriptionTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ConstraintLayout manageShortcutsContainerView;

  @NonNull
  public final ConstraintLayout manageShortcutsHelpContainerView;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final NestedScrollView manageShortcutsNestedScrollView;

  @NonNull
  public final RecyclerView manageShortcutsRecyclerView;

  private FragmentManageShortcutsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView helpDescriptionTextView, @NonNull ImageView infoImageView,
      @NonNull ConstraintLayout manageShortcutsContainerView,
      @NonNull ConstraintLayout manageShortcutsHelpContainerView,
      @NonNull NestedScrollView manageShortcutsNestedScrollView,
      @NonNull RecyclerView manageShortcutsRecyclerView) {
    this.rootView = rootView;
    this.helpDescriptionTextView = helpDescriptionTextView;
    this.infoImageView = infoImageView;
    this.manageShortcutsContainerView = manageShortcutsContainerView;
    this.manageShortcutsHelpContainerView = manageShortcutsHelpContainerView;
    this.manageShortcutsNestedScrollView = manageShortcutsNestedScrollView;
    this.manageShortcutsRecyclerView = manageShortcutsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs. Attaching is
    // done by addView afterwards, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageShortcutsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // id is updated before every lookup, so that after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.helpDescriptionTextView;
      TextView helpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.manageShortcutsContainerView;
      ConstraintLayout manageShortcutsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (manageShortcutsContainerView == null) {
        break missingId;
      }

      id = R.id.manageShortcutsHelpContainerView;
      ConstraintLayout manageShortcutsHelpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (manageShortcutsHelpContainerView == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a NestedScrollView therefore throws
      // ClassCastException only after the first four children have been found.
      NestedScrollView manageShortcutsNestedScrollView = (NestedScrollView) rootView;

      id = R.id.manageShortcutsRecyclerView;
      RecyclerView manageShortcutsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (manageShortcutsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so none of the fields can be null.
      return new FragmentManageShortcutsBinding((NestedScrollView) rootView,
          helpDescriptionTextView, infoImageView, manageShortcutsContainerView,
          manageShortcutsHelpContainerView, manageShortcutsNestedScrollView,
          manageShortcutsRecyclerView);
    }
    // For example, if infoImageView and manageShortcutsRecyclerView are both absent, the message
    // names only infoImageView, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
