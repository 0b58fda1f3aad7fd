/*
 * Binds the competitions layout to typed fields, so callers reach its views without searching by
 * id. inflate builds the view tree from R.layout.fragment_competitions and passes its root to
 * bind. bind looks up each required child in a fixed order and stops at the first one that is
 * missing. The root must be a NestedScrollView, and it fills both the private root field and
 * competitionNestedScrollView, so those two fields hold the same object. Each field is set once in
 * the private constructor and never reassigned.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvenex.isquadmontanismo.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Instances come only from bind, because the constructor is private. Each public field holds a
 * reference to a view inside the inflated tree.
 */
public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView competitionNameTextView;

  @NonNull
  public final NestedScrollView competitionNestedScrollView;

  @NonNull
  public final TabLayout competitionTabLayout;

  @NonNull
  public final ViewPager competitionViewPager;

  @NonNull
  public final ConstraintLayout competitionsContainerView;

  @NonNull
  public final DiscreteScrollView horizontalPicker;

  @NonNull
  public final View lowView;

  @NonNull
  public final View triangleView;

  private FragmentCompetitionsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView competitionNameTextView, @NonNull NestedScrollView competitionNestedScrollView,
      @NonNull TabLayout competitionTabLayout, @NonNull ViewPager competitionViewPager,
      @NonNull ConstraintLayout competitionsContainerView,
      @NonNull DiscreteScrollView horizontalPicker, @NonNull View lowView, @NonNull View triangleView) {
    this.rootView = rootView;
    this.competitionNameTextView = competitionNameTextView;
    this.competitionNestedScrollView = competitionNestedScrollView;
    this.competitionTabLayout = competitionTabLayout;
    this.competitionViewPager = competitionViewPager;
    this.competitionsContainerView = competitionsContainerView;
    this.horizontalPicker = horizontalPicker;
    this.lowView = lowView;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and bind
    // receives that root, not the parent. A non-null parent still lets the inflater build the
    // root's layout parameters. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.competitionNameTextView;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment. It is not reported as missing.
      TextView competitionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameTextView == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is this scroll view. A root of any other
      // type throws ClassCastException before the later ids are checked.
      NestedScrollView competitionNestedScrollView = (NestedScrollView) rootView;

      id = R.id.competitionTabLayout;
      TabLayout competitionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (competitionTabLayout == null) {
        break missingId;
      }

      id = R.id.competitionViewPager;
      ViewPager competitionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (competitionViewPager == null) {
        break missingId;
      }

      id = R.id.competitionsContainerView;
      ConstraintLayout competitionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (competitionsContainerView == null) {
        break missingId;
      }

      id = R.id.horizontalPicker;
      DiscreteScrollView horizontalPicker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPicker == null) {
        break missingId;
      }

      id = R.id.lowView;
      View lowView = ViewBindings.findChildViewById(rootView, id);
      if (lowView == null) {
        break missingId;
      }

      id = R.id.triangleView;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The root is cast again for the private root field, which gives the same object that
      // competitionNestedScrollView already holds.
      return new FragmentCompetitionsBinding((NestedScrollView) rootView, competitionNameTextView,
          competitionNestedScrollView, competitionTabLayout, competitionViewPager,
          competitionsContainerView, horizontalPicker, lowView, triangleView);
    }
    // This gives the full resource name, such as "com.velvenex.isquadmontanismo:id/lowView", so the
    // message states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id still names the view whose lookup returned
    // null. For example, a layout without triangleView passes the six earlier checks and is
    // reported as missing triangleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
