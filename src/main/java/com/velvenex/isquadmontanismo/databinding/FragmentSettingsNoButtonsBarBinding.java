/*
 * Binds the views of the fragment_settings_no_buttons_bar layout to typed final fields, so callers
 * reach each widget without their own findViewById calls. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child by id in a fixed order and
 * returns a binding only when all of them are found. The first lookup that comes back null ends
 * the search with a NullPointerException naming that view's resource. The root ConstraintLayout is
 * held twice: as the private root returned by getRoot and as the public settingsContainerView
 * field.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenex.isquadmontanismo.R;

/**
 * Holds one final reference per widget, and instances come only from bind, so every public field
 * is non-null once a binding exists and keeps pointing at the same view for the binding's
 * lifetime.
 */
public final class FragmentSettingsNoButtonsBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alternateHomeContainerView;

  @NonNull
  public final ImageView alternateHomeImageView;

  @NonNull
  public final ImageView alternateHomeIsOnImageView;

  @NonNull
  public final TextView cachesDescriptionTextView;

  @NonNull
  public final ImageView cachesImageView;

  @NonNull
  public final SwitchCompat cachesSwitch;

  @NonNull
  public final TextView cachesTitleTextView;

  @NonNull
  public final CardView classicHomeContainerView;

  @NonNull
  public final ImageView classicHomeImageView;

  @NonNull
  public final ImageView classicHomeIsOnImageView;

  @NonNull
  public final ImageView goImageView;

  /**
   * The five Guideline fields are filled from their own ids like any other child, so each one is a
   * required part of the layout even though guidelines only position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView helpDescriptionTextView;

  @NonNull
  public final TextView homeDescriptionTextView;

  @NonNull
  public final ImageView homeModeImageView;

  @NonNull
  public final TextView homeTitleTextView;

  @NonNull
  public final ImageView infoImageView;

  /**
   * The binding only finds this animation view; nothing here starts, stops or configures the
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieNotificationsView;

  @NonNull
  public final LinearLayout mainContainerView;

  @NonNull
  public final RelativeLayout manageButtonsBarContainerView;

  @NonNull
  public final TextView manageButtonsBarTextView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView notificationsDescriptionTextView;

  @NonNull
  public final TextView notificationsTitleTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  /**
   * Found but not configured here; the caller must set an adapter and a layout manager before the
   * list shows items.
   */
  @NonNull
  public final RecyclerView settingsButtonsBarRecyclerView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout settingsContainerView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final TextView themeDescriptionTextView;

  @NonNull
  public final ImageView themeImageView;

  @NonNull
  public final SwitchCompat themeSwitch;

  @NonNull
  public final TextView themeTitleTextView;

  /**
   * Private, so bind is the only way to build a binding, and each argument is a non-null view from
   * the same tree; the argument order in bind must match this parameter list exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentSettingsNoButtonsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView alternateHomeContainerView, @NonNull ImageView alternateHomeImageView,
      @NonNull ImageView alternateHomeIsOnImageView, @NonNull TextView cachesDescriptionTextView,
      @NonNull ImageView cachesImageView, @NonNull SwitchCompat cachesSwitch,
      @NonNull TextView cachesTitleTextView, @NonNull CardView classicHomeContainerView,
      @NonNull ImageView classicHomeImageView, @NonNull ImageView classicHomeIsOnImageView,
      @NonNull ImageView goImageView, @NonNull Guideline guideline, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull TextView helpDescriptionTextView, @NonNull TextView homeDescriptionTextView,
      @NonNull ImageView homeModeImageView, @NonNull TextView homeTitleTextView,
      @NonNull ImageView infoImageView, @NonNull LottieAnimationView lottieNotificationsView,
      @NonNull LinearLayout mainContainerView,
      @NonNull RelativeLayout manageButtonsBarContainerView,
      @NonNull TextView manageButtonsBarTextView, @NonNull SwitchCompat notificationSwitch,
      @NonNull TextView notificationsDescriptionTextView,
      @NonNull TextView notificationsTitleTextView, @NonNull View separatorView,
      @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull RecyclerView settingsButtonsBarRecyclerView,
      @NonNull ConstraintLayout settingsContainerView, @NonNull ImageView settingsImageView,
      @NonNull TextView themeDescriptionTextView, @NonNull ImageView themeImageView,
      @NonNull SwitchCompat themeSwitch, @NonNull TextView themeTitleTextView) {
    this.rootView = rootView;
    this.alternateHomeContainerView = alternateHomeContainerView;
    this.alternateHomeImageView = alternateHomeImageView;
    this.alternateHomeIsOnImageView = alternateHomeIsOnImageView;
    this.cachesDescriptionTextView = cachesDescriptionTextView;
    this.cachesImageView = cachesImageView;
    this.cachesSwitch = cachesSwitch;
    this.cachesTitleTextView = cachesTitleTextView;
    this.classicHomeContainerView = classicHomeContainerView;
    this.classicHomeImageView = classicHomeImageView;
    this.classicHomeIsOnImageView = classicHomeIsOnImageView;
    this.goImageView = goImageView;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.helpDescriptionTextView = helpDescriptionTextView;
    this.homeDescriptionTextView = homeDescriptionTextView;
    this.homeModeImageView = homeModeImageView;
    this.homeTitleTextView = homeTitleTextView;
    this.infoImageView = infoImageView;
    this.lottieNotificationsView = lottieNotificationsView;
    this.mainContainerView = mainContainerView;
    this.manageButtonsBarContainerView = manageButtonsBarContainerView;
    this.manageButtonsBarTextView = manageButtonsBarTextView;
    this.notificationSwitch = notificationSwitch;
    this.notificationsDescriptionTextView = notificationsDescriptionTextView;
    this.notificationsTitleTextView = notificationsTitleTextView;
    this.separatorView = separatorView;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.settingsButtonsBarRecyclerView = settingsButtonsBarRecyclerView;
    this.settingsContainerView = settingsContainerView;
    this.settingsImageView = settingsImageView;
    this.themeDescriptionTextView = themeDescriptionTextView;
    this.themeImageView = themeImageView;
    this.themeSwitch = themeSwitch;
    this.themeTitleTextView = themeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNoButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNoButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still supplies layout
    // params for the root, and the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_settings_no_buttons_bar, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view the caller inflated from this layout themselves; any tree lacking one of
   * the required ids, or holding one with a different widget class, is rejected.
   */
  @NonNull
  public static FragmentSettingsNoButtonsBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after it, and full success
    // returns from inside, so control reaches the throw only when a view is missing.
    missingId: {
      id = R.id.alternateHomeContainerView;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself; its generic result is cast to the declared type at this assignment, so a
      // view with this id but another class throws ClassCastException here.
      CardView alternateHomeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (alternateHomeContainerView == null) {
        break missingId;
      }

      id = R.id.alternateHomeImageView;
      ImageView alternateHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (alternateHomeImageView == null) {
        break missingId;
      }

      id = R.id.alternateHomeIsOnImageView;
      ImageView alternateHomeIsOnImageView = ViewBindings.findChildViewById(rootView, id);
      if (alternateHomeIsOnImageView == null) {
        break missingId;
      }

      id = R.id.cachesDescriptionTextView;
      TextView cachesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cachesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cachesImageView;
      ImageView cachesImageView = ViewBindings.findChildViewById(rootView, id);
      if (cachesImageView == null) {
        break missingId;
      }

      id = R.id.cachesSwitch;
      SwitchCompat cachesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cachesSwitch == null) {
        break missingId;
      }

      id = R.id.cachesTitleTextView;
      TextView cachesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cachesTitleTextView == null) {
        break missingId;
      }

      id = R.id.classicHomeContainerView;
      CardView classicHomeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeContainerView == null) {
        break missingId;
      }

      id = R.id.classicHomeImageView;
      ImageView classicHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeImageView == null) {
        break missingId;
      }

      id = R.id.classicHomeIsOnImageView;
      ImageView classicHomeIsOnImageView = ViewBindings.findChildViewById(rootView, id);
      if (classicHomeIsOnImageView == null) {
        break missingId;
      }

      id = R.id.goImageView;
      ImageView goImageView = ViewBindings.findChildViewById(rootView, id);
      if (goImageView == null) {
        break missingId;
      }

      // Guideline lookups follow the same rule as the visible widgets: a layout without any one of
      // these ids fails binding even though guidelines draw nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.helpDescriptionTextView;
      TextView helpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.homeDescriptionTextView;
      TextView homeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.homeModeImageView;
      ImageView homeModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeModeImageView == null) {
        break missingId;
      }

      id = R.id.homeTitleTextView;
      TextView homeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.lottieNotificationsView;
      LottieAnimationView lottieNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (lottieNotificationsView == null) {
        break missingId;
      }

      id = R.id.mainContainerView;
      LinearLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.manageButtonsBarContainerView;
      RelativeLayout manageButtonsBarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (manageButtonsBarContainerView == null) {
        break missingId;
      }

      id = R.id.manageButtonsBarTextView;
      TextView manageButtonsBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageButtonsBarTextView == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notificationsDescriptionTextView;
      TextView notificationsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.notificationsTitleTextView;
      TextView notificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleTextView == null) {
        break missingId;
      }

      // The three separators are typed as plain View, so a view of any class under these ids
      // passes the type check.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separatorView2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.separatorView3;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.settingsButtonsBarRecyclerView;
      RecyclerView settingsButtonsBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarRecyclerView == null) {
        break missingId;
      }

      // The root is the container itself, taken by cast instead of lookup because
      // findChildViewById skips the root; id is not updated here, but this step cannot break to
      // the error, so the stale value is never reported.
      ConstraintLayout settingsContainerView = (ConstraintLayout) rootView;

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.themeDescriptionTextView;
      TextView themeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.themeImageView;
      ImageView themeImageView = ViewBindings.findChildViewById(rootView, id);
      if (themeImageView == null) {
        break missingId;
      }

      id = R.id.themeSwitch;
      SwitchCompat themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      id = R.id.themeTitleTextView;
      TextView themeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as rootView and as
      // settingsContainerView. Example: a layout missing themeSwitch stops at that lookup, never
      // builds a binding, and reports that id.
      return new FragmentSettingsNoButtonsBarBinding((ConstraintLayout) rootView,
          alternateHomeContainerView, alternateHomeImageView, alternateHomeIsOnImageView,
          cachesDescriptionTextView, cachesImageView, cachesSwitch, cachesTitleTextView,
          classicHomeContainerView, classicHomeImageView, classicHomeIsOnImageView, goImageView,
          guideline, guideline5, guideline6, guideline7, guideline8, helpDescriptionTextView,
          homeDescriptionTextView, homeModeImageView, homeTitleTextView, infoImageView,
          lottieNotificationsView, mainContainerView, manageButtonsBarContainerView,
          manageButtonsBarTextView, notificationSwitch, notificationsDescriptionTextView,
          notificationsTitleTextView, separatorView, separatorView2, separatorView3,
          settingsButtonsBarRecyclerView, settingsContainerView, settingsImageView,
          themeDescriptionTextView, themeImageView, themeSwitch, themeTitleTextView);
    }
    // id holds the last value assigned before the break, which is the id of the first missing
    // view; getResourceName turns it into the package:type/entry form, with an entry such as
    // themeSwitch, and throws Resources.NotFoundException for an id the resources don't contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later lookups never run; fixing one id can
    // reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
