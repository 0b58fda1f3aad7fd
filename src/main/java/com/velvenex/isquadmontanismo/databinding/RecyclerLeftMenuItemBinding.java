/*
 * Binds the recycler_left_menu_item layout, whose RelativeLayout root holds a section text view
 * and a bottom view. Both inflate overloads lead to bind, which looks up those two ids in order
 * and builds the binding from them plus the root. leftMenuItemContentView is the root itself, so
 * only the two child lookups can make bind throw its NullPointerException.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerLeftMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root in bind rather than from a lookup, so
   * it is not checked against the missing-id error.
   */
  @NonNull
  public final RelativeLayout leftMenuItemContentView;

  /**
   * Typed as plain View, so any view class with this id is accepted by the lookup.
   */
  @NonNull
  public final View sectionBottomView;

  @NonNull
  public final TextView sectionTextView;

  private RecyclerLeftMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftMenuItemContentView, @NonNull View sectionBottomView,
      @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.leftMenuItemContentView = leftMenuItemContentView;
    this.sectionBottomView = sectionBottomView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches with addView only when asked, which needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.recycler_left_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLeftMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException before
      // any id is checked.
      RelativeLayout leftMenuItemContentView = (RelativeLayout) rootView;

      id = R.id.sectionBottomView;
      View sectionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottomView == null) {
        break missingId;
      }

      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      return new RecyclerLeftMenuItemBinding((RelativeLayout) rootView, leftMenuItemContentView,
          sectionBottomView, sectionTextView);
    }
    // Example: if sectionBottomView is found but sectionTextView is not, id holds
    // R.id.sectionTextView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
