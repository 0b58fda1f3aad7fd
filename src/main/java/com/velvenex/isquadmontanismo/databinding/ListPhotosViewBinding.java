/*
 * Binds the list_photos_view layout to typed fields; its ConstraintLayout root holds nested
 * ConstraintLayouts, two guidelines, two text views and a RecyclerView. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by ID in order and throws naming
 * the first one absent; otherwise it builds an instance whose fields are all set. The root is
 * stored twice: as the private root behind getRoot and as photoConstraintLayout.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class ListPhotosViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID named ConstraintLayout, so it is a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final ConstraintLayout closeButtonConstraintLayout;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline24;

  /**
   * Not looked up by ID: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout photoConstraintLayout;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final TextView photosTitleTextView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ConstraintLayout titleContraintLayout;

  /**
   * Private and called only from bind once each lookup has succeeded.
   */
  private ListPhotosViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull ConstraintLayout closeButtonConstraintLayout,
      @NonNull Guideline guideline22, @NonNull Guideline guideline24,
      @NonNull ConstraintLayout photoConstraintLayout, @NonNull RecyclerView photosRecyclerView,
      @NonNull TextView photosTitleTextView, @NonNull TextView textView18,
      @NonNull ConstraintLayout titleContraintLayout) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.closeButtonConstraintLayout = closeButtonConstraintLayout;
    this.guideline22 = guideline22;
    this.guideline24 = guideline24;
    this.photoConstraintLayout = photoConstraintLayout;
    this.photosRecyclerView = photosRecyclerView;
    this.photosTitleTextView = photosTitleTextView;
    this.textView18 = textView18;
    this.titleContraintLayout = titleContraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root instead of the
    // parent; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.list_photos_view, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPhotosViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: with guideline22 and textView18 both
      // absent, guideline22 is reported.
      id = R.id.ConstraintLayout;
      ConstraintLayout ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.closeButtonConstraintLayout;
      ConstraintLayout closeButtonConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of another type fails with
      // ClassCastException only after the four lookups above have succeeded.
      ConstraintLayout photoConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.photosTitleTextView;
      TextView photosTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.titleContraintLayout;
      ConstraintLayout titleContraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContraintLayout == null) {
        break missingId;
      }

      return new ListPhotosViewBinding((ConstraintLayout) rootView, ConstraintLayout,
          closeButtonConstraintLayout, guideline22, guideline24, photoConstraintLayout,
          photosRecyclerView, photosTitleTextView, textView18, titleContraintLayout);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no partly bound instance ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
