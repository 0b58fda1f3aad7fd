/*
 * Gives typed, non-null handles to the views of the federations screen layout, so callers don't
 * have to search for them by id themselves. A caller either uses inflate, which builds
 * R.layout.fragment_federations and passes the new root to bind, or calls bind on a view that is
 * already inflated. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. Because of this, every public field of an existing
 * instance holds a view.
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

public final class FragmentFederationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout federationsConstraintLayout;

  /**
   * This is the same object as the root. bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView federationsNestedScrollView;

  @NonNull
  public final RecyclerView federationsRecyclerView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvFederationMessage;

  private FragmentFederationsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout federationsConstraintLayout,
      @NonNull NestedScrollView federationsNestedScrollView,
      @NonNull RecyclerView federationsRecyclerView, @NonNull ImageView imageView10,
      @NonNull TextView tvFederationMessage) {
    this.rootView = rootView;
    this.federationsConstraintLayout = federationsConstraintLayout;
    this.federationsNestedScrollView = federationsNestedScrollView;
    this.federationsRecyclerView = federationsRecyclerView;
    this.imageView10 = imageView10;
    this.tvFederationMessage = tvFederationMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFederationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFederationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because an attaching inflate would return the parent instead
    // of the layout root, and bind would then search from the wrong view. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_federations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFederationsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.federationsConstraintLayout;
      ConstraintLayout federationsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (federationsConstraintLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView. Any other root type
      // fails here with ClassCastException, not with the missing-view error.
      NestedScrollView federationsNestedScrollView = (NestedScrollView) rootView;

      id = R.id.federationsRecyclerView;
      RecyclerView federationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (federationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tvFederationMessage;
      TextView tvFederationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationMessage == null) {
        break missingId;
      }

      return new FragmentFederationsBinding((NestedScrollView) rootView,
          federationsConstraintLayout, federationsNestedScrollView, federationsRecyclerView,
          imageView10, tvFederationMessage);
    }
    // This point is reached only through a break, so id still holds the first id in lookup order
    // that had no view. For example, if imageView10 and tvFederationMessage are both absent, only
    // imageView10's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
