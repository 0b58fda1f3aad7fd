/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout. Both
 * inflate overloads end in bind, which looks up each required child by resource id and passes them
 * all to the private constructor. Every field is final and set once, so a binding never changes
 * after it is built. If any required view is absent, bind throws rather than return a partly
 * filled binding.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvenex.isquadmontanismo.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same object as drawerLayout, because bind
   * passes the one cast root to both parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up by R.id.banner_ad_view, so the field name and the layout id differ.
   */
  @NonNull
  public final AdView bannerAdView;

  @NonNull
  public final ImageView blurBarImageView;

  @NonNull
  public final View collapsingBackgroundView;

  @NonNull
  public final ImageView collapsingCenterImageView;

  @NonNull
  public final TextView collapsingCenterTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * Not found by an id lookup: bind casts the root view itself to fill this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView emailShareImageView;

  @NonNull
  public final ImageView facebookShareImageView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout galleryContainerView;

  /**
   * The field name follows the layout id R.id.kenBurgsToolbarView as written, so renaming one
   * means renaming the other.
   */
  @NonNull
  public final KenBurnsView kenBurgsToolbarView;

  /**
   * Filled from R.id.nav_view, not from an id spelled like the field.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ImageView otherShareImageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ConstraintLayout photoViewerContainerView;

  @NonNull
  public final LinearLayout shareContainerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ImageView twitterShareImageView;

  @NonNull
  public final ImageView whatsappShareImageView;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has returned
   * a non-null view.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AdView bannerAdView, @NonNull ImageView blurBarImageView,
      @NonNull View collapsingBackgroundView, @NonNull ImageView collapsingCenterImageView,
      @NonNull TextView collapsingCenterTextView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView emailShareImageView,
      @NonNull ImageView facebookShareImageView, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout galleryContainerView, @NonNull KenBurnsView kenBurgsToolbarView,
      @NonNull NavigationView navigationView, @NonNull ImageView otherShareImageView,
      @NonNull PhotoView photoView, @NonNull ConstraintLayout photoViewerContainerView,
      @NonNull LinearLayout shareContainerView, @NonNull TabLayout tabLayout,
      @NonNull ImageView toolbarLogo, @NonNull ImageView twitterShareImageView,
      @NonNull ImageView whatsappShareImageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerAdView = bannerAdView;
    this.blurBarImageView = blurBarImageView;
    this.collapsingBackgroundView = collapsingBackgroundView;
    this.collapsingCenterImageView = collapsingCenterImageView;
    this.collapsingCenterTextView = collapsingCenterTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.emailShareImageView = emailShareImageView;
    this.facebookShareImageView = facebookShareImageView;
    this.fragmentContainer = fragmentContainer;
    this.galleryContainerView = galleryContainerView;
    this.kenBurgsToolbarView = kenBurgsToolbarView;
    this.navigationView = navigationView;
    this.otherShareImageView = otherShareImageView;
    this.photoView = photoView;
    this.photoViewerContainerView = photoViewerContainerView;
    this.shareContainerView = shareContainerView;
    this.tabLayout = tabLayout;
    this.toolbarLogo = toolbarLogo;
    this.twitterShareImageView = twitterShareImageView;
    this.whatsappShareImageView = whatsappShareImageView;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. Attaching inside
    // LayoutInflater.inflate would return the parent instead of the layout root, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id, or with a ClassCastException if
   * the root is not a DrawerLayout or a found view has the wrong class.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the resource that
    // failed. For example, if appBarLayout is found but banner_ad_view is not, id still equals
    // R.id.banner_ad_view when control reaches the error code after the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic; the cast to AppBarLayout happens at this assignment, so a
      // view of another class under this id throws a ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_ad_view;
      AdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.blurBarImageView;
      ImageView blurBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurBarImageView == null) {
        break missingId;
      }

      id = R.id.collapsing_background_view;
      View collapsingBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBackgroundView == null) {
        break missingId;
      }

      id = R.id.collapsing_center_image_view;
      ImageView collapsingCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingCenterImageView == null) {
        break missingId;
      }

      id = R.id.collapsing_center_text_view;
      TextView collapsingCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingCenterTextView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast happens only after all earlier lookups succeed, so a missing view is reported
      // before a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emailShareImageView;
      ImageView emailShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailShareImageView == null) {
        break missingId;
      }

      id = R.id.facebookShareImageView;
      ImageView facebookShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareImageView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.galleryContainerView;
      ConstraintLayout galleryContainerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainerView == null) {
        break missingId;
      }

      id = R.id.kenBurgsToolbarView;
      KenBurnsView kenBurgsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (kenBurgsToolbarView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.otherShareImageView;
      ImageView otherShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (otherShareImageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photoViewerContainerView;
      ConstraintLayout photoViewerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (photoViewerContainerView == null) {
        break missingId;
      }

      id = R.id.shareContainerView;
      LinearLayout shareContainerView = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.twitterShareImageView;
      ImageView twitterShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareImageView == null) {
        break missingId;
      }

      id = R.id.whatsappShareImageView;
      ImageView whatsappShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareImageView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root is passed twice, as rootView and as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bannerAdView,
          blurBarImageView, collapsingBackgroundView, collapsingCenterImageView,
          collapsingCenterTextView, collapsingToolbarLayout, content, drawerLayout,
          emailShareImageView, facebookShareImageView, fragmentContainer, galleryContainerView,
          kenBurgsToolbarView, navigationView, otherShareImageView, photoView,
          photoViewerContainerView, shareContainerView, tabLayout, toolbarLogo, twitterShareImageView,
          whatsappShareImageView);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/entry
    // string, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; any other failure from the lookups
    // propagates unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
