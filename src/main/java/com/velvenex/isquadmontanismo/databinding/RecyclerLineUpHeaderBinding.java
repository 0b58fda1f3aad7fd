/*
 * Binds the recycler_line_up_header layout: a ConstraintLayout root holding a background view and
 * a header text view. Both inflate overloads end in bind, which looks up those two ids in order
 * and adds the root itself as matchRecordEventContainerView. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerLineUpHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView headerTextView;

  /**
   * The same object as rootView, filled from a cast of the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout matchRecordEventContainerView;

  private RecyclerLineUpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout matchRecordEventContainerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerTextView = headerTextView;
    this.matchRecordEventContainerView = matchRecordEventContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLineUpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLineUpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to the parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_line_up_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLineUpHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException at the constructor call.
      ConstraintLayout matchRecordEventContainerView = (ConstraintLayout) rootView;

      return new RecyclerLineUpHeaderBinding((ConstraintLayout) rootView, backgroundView,
          headerTextView, matchRecordEventContainerView);
    }
    // id is the last id looked up: backgroundView if the first lookup failed, headerTextView if
    // the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
