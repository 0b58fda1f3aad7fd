/*
 * Binds the recycler_home_news layout to typed fields: the ConstraintLayout root, also stored as
 * homeNewsConstraintLayout, and seven children resolved by id. The inflate overloads produce the
 * root and pass it to bind. bind casts the root first, then checks each child in order, and throws
 * naming the first id it cannot find. Only a full set of lookups reaches the private constructor,
 * so no field is ever null.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerHomeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same view as rootView, since bind fills it by casting the root instead of by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout homeNewsConstraintLayout;

  @NonNull
  public final CardView homeNewsContainerView;

  @NonNull
  public final ImageView homeNewsImageView;

  @NonNull
  public final ImageView homeNewsOverlayImageView;

  @NonNull
  public final TextView homeNewsTitleTextView;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a narrowing cast.
   */
  @NonNull
  public final View horizontalGuideline;

  @NonNull
  public final TextView moreNewsTextView;

  @NonNull
  public final ImageView readOrNotReadImageView;

  private RecyclerHomeNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeNewsConstraintLayout, @NonNull CardView homeNewsContainerView,
      @NonNull ImageView homeNewsImageView, @NonNull ImageView homeNewsOverlayImageView,
      @NonNull TextView homeNewsTitleTextView, @NonNull View horizontalGuideline,
      @NonNull TextView moreNewsTextView, @NonNull ImageView readOrNotReadImageView) {
    this.rootView = rootView;
    this.homeNewsConstraintLayout = homeNewsConstraintLayout;
    this.homeNewsContainerView = homeNewsContainerView;
    this.homeNewsImageView = homeNewsImageView;
    this.homeNewsOverlayImageView = homeNewsOverlayImageView;
    this.homeNewsTitleTextView = homeNewsTitleTextView;
    this.horizontalGuideline = horizontalGuideline;
    this.moreNewsTextView = moreNewsTextView;
    this.readOrNotReadImageView = readOrNotReadImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not matched to a container, and the
   * caller must attach the returned view.
   */
  @NonNull
  public static RecyclerHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the root is added manually below,
    // and parent must be non-null for that.
    View root = inflater.inflate(R.layout.recycler_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHomeNewsBinding bind(@NonNull View rootView) {
    // Final but assigned inside the block below. Java allows this since it is read only after its
    // assignment.
    final ConstraintLayout homeNewsConstraintLayout;
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // Runs before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here even when every child is missing, so the missing-view exception is never reached in
      // that case.
      homeNewsConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.homeNewsContainerView;
      // The inferred generic type makes this a CardView cast, so a view of another class under
      // this id throws instead of yielding null.
      CardView homeNewsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsContainerView == null) {
        break missingId;
      }

      id = R.id.homeNewsImageView;
      ImageView homeNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsImageView == null) {
        break missingId;
      }

      id = R.id.homeNewsOverlayImageView;
      ImageView homeNewsOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsOverlayImageView == null) {
        break missingId;
      }

      id = R.id.homeNewsTitleTextView;
      TextView homeNewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsTitleTextView == null) {
        break missingId;
      }

      // Unlike the typed lookups, this only needs some view to exist under the id, whatever its
      // class.
      id = R.id.horizontalGuideline;
      View horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.moreNewsTextView;
      TextView moreNewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreNewsTextView == null) {
        break missingId;
      }

      id = R.id.readOrNotReadImageView;
      ImageView readOrNotReadImageView = ViewBindings.findChildViewById(rootView, id);
      if (readOrNotReadImageView == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as the binding root and once as
      // homeNewsConstraintLayout.
      return new RecyclerHomeNewsBinding((ConstraintLayout) rootView, homeNewsConstraintLayout,
          homeNewsContainerView, homeNewsImageView, homeNewsOverlayImageView, homeNewsTitleTextView,
          horizontalGuideline, moreNewsTextView, readOrNotReadImageView);
    }
    // id still holds the id from the lookup that broke out. For example, a layout missing only
    // moreNewsTextView yields a message ending in id/moreNewsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
