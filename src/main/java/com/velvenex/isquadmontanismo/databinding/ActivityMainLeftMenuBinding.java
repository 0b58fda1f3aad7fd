/*
 * Gives typed access to the activity_main_left_menu layout, whose root is a ConstraintLayout. It
 * also holds a nested UserLeftMenuBinding for the included block. Both inflate overloads pass the
 * inflated root to bind, which checks each required id in turn. bind builds the immutable binding
 * only when every lookup succeeds, and throws naming the first id it could not find.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

public final class ActivityMainLeftMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctnBtn112;

  @NonNull
  public final ConstraintLayout ctnBtnAccidentes;

  /**
   * The two Guideline fields are bound like any other child because they carry ids in the layout,
   * even though they only position other views.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView icon112TextView;

  @NonNull
  public final ImageView iconAccidentImg;

  @NonNull
  public final TextView iconAccidentTextView;

  @NonNull
  public final TextView iconSosTextView;

  @NonNull
  public final TextView leftAppNameTextView;

  @NonNull
  public final ImageView leftByVelvenex;

  @NonNull
  public final LinearLayout leftByVelvenexContent;

  /**
   * Holds a binding rather than a view, so the included layout's children are reached through
   * leftInclude instead of through fields here.
   */
  @NonNull
  public final UserLeftMenuBinding leftInclude;

  @NonNull
  public final LottieAnimationView leftLottieBandAnimationView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final View viewSepBtnAccidentes;

  /**
   * Only bind calls this, so no field is ever null.
   */
  private ActivityMainLeftMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctnBtn112, @NonNull ConstraintLayout ctnBtnAccidentes,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull TextView icon112TextView,
      @NonNull ImageView iconAccidentImg, @NonNull TextView iconAccidentTextView,
      @NonNull TextView iconSosTextView, @NonNull TextView leftAppNameTextView,
      @NonNull ImageView leftByVelvenex, @NonNull LinearLayout leftByVelvenexContent,
      @NonNull UserLeftMenuBinding leftInclude,
      @NonNull LottieAnimationView leftLottieBandAnimationView,
      @NonNull RecyclerView leftRecyclerView, @NonNull View viewSepBtnAccidentes) {
    this.rootView = rootView;
    this.ctnBtn112 = ctnBtn112;
    this.ctnBtnAccidentes = ctnBtnAccidentes;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.icon112TextView = icon112TextView;
    this.iconAccidentImg = iconAccidentImg;
    this.iconAccidentTextView = iconAccidentTextView;
    this.iconSosTextView = iconSosTextView;
    this.leftAppNameTextView = leftAppNameTextView;
    this.leftByVelvenex = leftByVelvenex;
    this.leftByVelvenexContent = leftByVelvenexContent;
    this.leftInclude = leftInclude;
    this.leftLottieBandAnimationView = leftLottieBandAnimationView;
    this.leftRecyclerView = leftRecyclerView;
    this.viewSepBtnAccidentes = viewSepBtnAccidentes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand, so root is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_main_left_menu, parent, false);
    // A true flag with a null parent throws here, before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLeftMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block records each id before its lookup. For example, if icon112TextView is
    // missing, the break leaves id equal to R.id.icon112TextView, and the message after the block
    // reports that entry.
    missingId: {
      id = R.id.ctnBtn112;
      ConstraintLayout ctnBtn112 = ViewBindings.findChildViewById(rootView, id);
      if (ctnBtn112 == null) {
        break missingId;
      }

      id = R.id.ctnBtnAccidentes;
      ConstraintLayout ctnBtnAccidentes = ViewBindings.findChildViewById(rootView, id);
      if (ctnBtnAccidentes == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.icon112TextView;
      TextView icon112TextView = ViewBindings.findChildViewById(rootView, id);
      if (icon112TextView == null) {
        break missingId;
      }

      id = R.id.iconAccidentImg;
      ImageView iconAccidentImg = ViewBindings.findChildViewById(rootView, id);
      if (iconAccidentImg == null) {
        break missingId;
      }

      id = R.id.iconAccidentTextView;
      TextView iconAccidentTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconAccidentTextView == null) {
        break missingId;
      }

      id = R.id.iconSosTextView;
      TextView iconSosTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconSosTextView == null) {
        break missingId;
      }

      id = R.id.leftAppNameTextView;
      TextView leftAppNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftAppNameTextView == null) {
        break missingId;
      }

      id = R.id.leftByVelvenex;
      ImageView leftByVelvenex = ViewBindings.findChildViewById(rootView, id);
      if (leftByVelvenex == null) {
        break missingId;
      }

      id = R.id.leftByVelvenexContent;
      LinearLayout leftByVelvenexContent = ViewBindings.findChildViewById(rootView, id);
      if (leftByVelvenexContent == null) {
        break missingId;
      }

      // The include is found as a plain View by its id, and the nested binding is built only after
      // that lookup succeeds.
      id = R.id.leftInclude;
      View leftInclude = ViewBindings.findChildViewById(rootView, id);
      if (leftInclude == null) {
        break missingId;
      }
      // Any exception thrown by UserLeftMenuBinding.bind propagates directly. It does not pass
      // through the missingId path, so the message format after the block does not apply to it.
      UserLeftMenuBinding binding_leftInclude = UserLeftMenuBinding.bind(leftInclude);

      id = R.id.leftLottieBandAnimationView;
      LottieAnimationView leftLottieBandAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (leftLottieBandAnimationView == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSepBtnAccidentes;
      View viewSepBtnAccidentes = ViewBindings.findChildViewById(rootView, id);
      if (viewSepBtnAccidentes == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to ConstraintLayout
      // here, and a root of another type throws a ClassCastException.
      return new ActivityMainLeftMenuBinding((ConstraintLayout) rootView, ctnBtn112,
          ctnBtnAccidentes, guideline6, guideline7, icon112TextView, iconAccidentImg,
          iconAccidentTextView, iconSosTextView, leftAppNameTextView, leftByVelvenex,
          leftByVelvenexContent, binding_leftInclude, leftLottieBandAnimationView, leftRecyclerView,
          viewSepBtnAccidentes);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
