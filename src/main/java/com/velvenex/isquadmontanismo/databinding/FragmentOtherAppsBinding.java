/*
 * Binds fragment_other_apps, whose NestedScrollView root is exposed both through getRoot and as
 * otherAppsNestedScrollView, plus one RecyclerView found by id. With only one lookup, bind uses a
 * plain if instead of a labeled block to report a missing view. Both inflate overloads delegate to
 * bind.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentOtherAppsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView otherAppsNestedScrollView;

  @NonNull
  public final RecyclerView otherAppsRecyclerView;

  private FragmentOtherAppsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView otherAppsNestedScrollView,
      @NonNull RecyclerView otherAppsRecyclerView) {
    this.rootView = rootView;
    this.otherAppsNestedScrollView = otherAppsNestedScrollView;
    this.otherAppsRecyclerView = otherAppsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so that root is the layout's own NestedScrollView; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherAppsBinding bind(@NonNull View rootView) {
    // The root is cast first, so a wrong root type throws ClassCastException before the recycler
    // lookup is tried.
    NestedScrollView otherAppsNestedScrollView = (NestedScrollView) rootView;

    int id = R.id.otherAppsRecyclerView;
    RecyclerView otherAppsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing otherAppsRecyclerView ends binding with a NullPointerException whose message
    // carries the id's resource name; no binding is returned.
    if (otherAppsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentOtherAppsBinding((NestedScrollView) rootView, otherAppsNestedScrollView,
        otherAppsRecyclerView);
  }
}
