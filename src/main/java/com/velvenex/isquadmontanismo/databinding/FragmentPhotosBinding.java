/*
 * Gives typed access to the fragment_photos layout: a NestedScrollView root and, below it, a
 * ConstraintLayout, an ImageView, a RecyclerView and a TextView. The inflate overloads inflate the
 * layout and pass its root to bind. bind searches the four children by id in a fixed order and
 * returns a filled instance, or throws naming the first one not found.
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

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field shares its class's name, so where a simple name could mean either, ConstraintLayout
   * in this class resolves to this field rather than the type.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final ImageView imageView9;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final NestedScrollView photosNestedScrollView;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final TextView photosTextView;

  private FragmentPhotosBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull ImageView imageView9,
      @NonNull NestedScrollView photosNestedScrollView, @NonNull RecyclerView photosRecyclerView,
      @NonNull TextView photosTextView) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.imageView9 = imageView9;
    this.photosNestedScrollView = photosNestedScrollView;
    this.photosRecyclerView = photosRecyclerView;
    this.photosTextView = photosTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ConstraintLayout, imageView9, photosRecyclerView, photosTextView. With
    // imageView9 and photosTextView both absent, the search stops at imageView9 and only it is
    // named.
    missingId: {
      id = R.id.ConstraintLayout;
      ConstraintLayout ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Cast rather than searched, so the root must be a NestedScrollView.
      NestedScrollView photosNestedScrollView = (NestedScrollView) rootView;

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.photosTextView;
      TextView photosTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosTextView == null) {
        break missingId;
      }

      return new FragmentPhotosBinding((NestedScrollView) rootView, ConstraintLayout, imageView9,
          photosNestedScrollView, photosRecyclerView, photosTextView);
    }
    // getResourceName gives the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
