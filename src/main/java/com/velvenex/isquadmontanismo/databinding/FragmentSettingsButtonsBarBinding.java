/*
 * Binds the views of the fragment_settings_buttons_bar layout into one object with a final,
 * non-null field per named view, so callers reach them without repeated lookups. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or pass an existing root
 * to bind directly. bind looks up every child id in a fixed order and calls the private
 * constructor only once all are found; the first absent id ends the search and raises an exception
 * naming it. The root doubles as settingsContainerView, so that field and getRoot return the same
 * ConstraintLayout.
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
 * Holds references only; nothing here listens to or changes any view, so state such as switch
 * positions lives in the views themselves and is read through these fields.
 */
public final class FragmentSettingsButtonsBarBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind casts the given root to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor; bind only builds an instance
   * after confirming every one of these views exists, which is what makes the NonNull marks hold.
   */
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
   * The five Guideline fields are positioning aids inside a ConstraintLayout; they draw nothing
   * but are still required, so deleting one from the layout makes bind throw.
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
   * Typed as the Lottie library's animation view; the layout must declare this class or a subclass
   * under the id, or binding fails.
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
   * Only the RecyclerView itself is exposed; nothing here sets an adapter or layout manager, so
   * the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView settingsButtonsBarRecyclerView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot refer
   * to the same object.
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
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; arguments follow the field order and are stored without further checks.
   */
  private FragmentSettingsButtonsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView alternateHomeContainerView, @NonNull ImageView alternateHomeImageView,
      @NonNull ImageView alternateHomeIsOnImageView, @NonNull TextView cachesDescriptionTextView,
      @NonNull ImageView cachesImageView, @NonNull SwitchCompat cachesSwitch,
      @NonNull TextView cachesTitleTextView, @NonNull CardView classicHomeContainerView,
      @NonNull ImageView classicHomeImageView, @NonNull ImageView classicHomeIsOnImageView,
      @NonNull ImageView goImageView, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull TextView helpDescriptionTextView,
      @NonNull TextView homeDescriptionTextView, @NonNull ImageView homeModeImageView,
      @NonNull TextView homeTitleTextView, @NonNull ImageView infoImageView,
      @NonNull LottieAnimationView lottieNotificationsView, @NonNull LinearLayout mainContainerView,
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

  /**
   * Returns the root that bind received; for inflate calls that is the freshly inflated layout,
   * attached to the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself; without a parent, layout_ attributes on the root have nothing to generate LayoutParams
   * from.
   */
  @NonNull
  public static FragmentSettingsButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used to add the root.
   */
  @NonNull
  public static FragmentSettingsButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams but attachment is always false here; attaching by hand
    // afterwards keeps root pointing at the layout's own root view, whereas inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_settings_buttons_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when an id is missing bind throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, and performs every lookup eagerly, so
   * keeping the returned object avoids repeated tree searches. Each generic lookup is cast to its
   * field's type, so a view of the wrong class under a correct id throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static FragmentSettingsButtonsBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the error path below; the block cannot end normally because its last statement returns.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if caches_switch
      // were absent, the five lookups before it succeed, id is set to R.id.caches_switch, the null
      // check breaks out, and only that one id is reported even if later ones are missing too.
      id = R.id.alternateHomeContainerView;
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

      id = R.id.caches_description_text_view;
      TextView cachesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cachesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.caches_image_view;
      ImageView cachesImageView = ViewBindings.findChildViewById(rootView, id);
      if (cachesImageView == null) {
        break missingId;
      }

      id = R.id.caches_switch;
      SwitchCompat cachesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cachesSwitch == null) {
        break missingId;
      }

      id = R.id.caches_title_text_view;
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

      id = R.id.go_image_view;
      ImageView goImageView = ViewBindings.findChildViewById(rootView, id);
      if (goImageView == null) {
        break missingId;
      }

      // Guidelines are checked like any other view, so their ids must also stay in the layout.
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

      id = R.id.help_description_text_view;
      TextView helpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.home_description_text_view;
      TextView homeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.home_mode_image_view;
      ImageView homeModeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeModeImageView == null) {
        break missingId;
      }

      id = R.id.home_title_text_view;
      TextView homeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTextView == null) {
        break missingId;
      }

      id = R.id.info_image_view;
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

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_description_text_view;
      TextView notificationsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.notifications_title_text_view;
      TextView notificationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleTextView == null) {
        break missingId;
      }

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

      id = R.id.settings_buttons_bar_recycler_view;
      RecyclerView settingsButtonsBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonsBarRecyclerView == null) {
        break missingId;
      }

      // No lookup or null check: the root itself serves as this container, so it cannot be
      // missing; id keeps the previous value, and nothing reads it before the next assignment.
      ConstraintLayout settingsContainerView = (ConstraintLayout) rootView;

      id = R.id.settings_image_view;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.theme_description_text_view;
      TextView themeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.theme_image_view;
      ImageView themeImageView = ViewBindings.findChildViewById(rootView, id);
      if (themeImageView == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      SwitchCompat themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      id = R.id.theme_title_text_view;
      TextView themeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root appears twice in this call, once as
      // rootView and once as settingsContainerView.
      return new FragmentSettingsButtonsBarBinding((ConstraintLayout) rootView,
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
    // getResourceName gives the fully qualified form, package:type/entry. For example, a missing
    // theme switch would be reported as "com.velvenex.isquadmontanismo:id/theme_switch".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so a layout that no longer
    // declares a required id fails at bind time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
