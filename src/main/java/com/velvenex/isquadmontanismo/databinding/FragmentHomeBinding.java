/*
 * Gives typed, non-null handles to the home screen's views, built from R.layout.fragment_home.
 * inflate always inflates detached, optionally adds the root to a parent, and then delegates to
 * bind. bind checks eighteen child ids one after another under the root, and treats the root
 * itself as the scroll view. The constructor is private and is called only from bind once all
 * lookups have succeeded. A layout that lacks any listed id therefore can never produce an
 * instance; it throws instead, naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonsBarView buttonsBarView;

  /**
   * This is the same instance as rootView, exposed under its layout name. It is not a separate
   * child view.
   */
  @NonNull
  public final NestedScrollView homeNestedScrollView;

  @NonNull
  public final RecyclerView iSpotRecyclerView;

  @NonNull
  public final ConstraintLayout latestYoutubeVideosEmptyContainerView;

  @NonNull
  public final ImageView latestYoutubeVideosEmptyImageView;

  @NonNull
  public final TextView latestYoutubeVideosEmptyTextView;

  @NonNull
  public final RecyclerView latestYoutubeVideosRecyclerView;

  @NonNull
  public final TextView newsDecorativeTextView;

  @NonNull
  public final ConstraintLayout newsEmptyContainerView;

  @NonNull
  public final ImageView newsEmptyImageView;

  @NonNull
  public final TextView newsEmptyTextView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final LinearLayout noISpotAdsContainerView;

  @NonNull
  public final ImageView noISpotAdsImageView;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final View separatorView4;

  @NonNull
  public final TextView youtubeDecorativeTextView;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonsBarView buttonsBarView, @NonNull NestedScrollView homeNestedScrollView,
      @NonNull RecyclerView iSpotRecyclerView,
      @NonNull ConstraintLayout latestYoutubeVideosEmptyContainerView,
      @NonNull ImageView latestYoutubeVideosEmptyImageView,
      @NonNull TextView latestYoutubeVideosEmptyTextView,
      @NonNull RecyclerView latestYoutubeVideosRecyclerView,
      @NonNull TextView newsDecorativeTextView, @NonNull ConstraintLayout newsEmptyContainerView,
      @NonNull ImageView newsEmptyImageView, @NonNull TextView newsEmptyTextView,
      @NonNull RecyclerView newsRecyclerView, @NonNull LinearLayout noISpotAdsContainerView,
      @NonNull ImageView noISpotAdsImageView, @NonNull View separatorView1,
      @NonNull View separatorView3, @NonNull View separatorView4,
      @NonNull TextView youtubeDecorativeTextView) {
    this.rootView = rootView;
    this.buttonsBarView = buttonsBarView;
    this.homeNestedScrollView = homeNestedScrollView;
    this.iSpotRecyclerView = iSpotRecyclerView;
    this.latestYoutubeVideosEmptyContainerView = latestYoutubeVideosEmptyContainerView;
    this.latestYoutubeVideosEmptyImageView = latestYoutubeVideosEmptyImageView;
    this.latestYoutubeVideosEmptyTextView = latestYoutubeVideosEmptyTextView;
    this.latestYoutubeVideosRecyclerView = latestYoutubeVideosRecyclerView;
    this.newsDecorativeTextView = newsDecorativeTextView;
    this.newsEmptyContainerView = newsEmptyContainerView;
    this.newsEmptyImageView = newsEmptyImageView;
    this.newsEmptyTextView = newsEmptyTextView;
    this.newsRecyclerView = newsRecyclerView;
    this.noISpotAdsContainerView = noISpotAdsContainerView;
    this.noISpotAdsImageView = noISpotAdsImageView;
    this.separatorView1 = separatorView1;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.youtubeDecorativeTextView = youtubeDecorativeTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the returned root is unattached and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that the inflater returns the layout root itself. If it
    // were true, the parent would be returned and bind would search from the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // Each lookup below sets id before searching, so a break leaves id pointing at the view that
    // was not found. Lookups stop at the first missing one.
    missingId: {
      id = R.id.buttonsBarView;
      // ViewBindings.findChildViewById casts its result to the declared type. If the layout puts a
      // different class under this id, the failure is a ClassCastException at this assignment, not
      // the missing-view error.
      ButtonsBarView buttonsBarView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarView == null) {
        break missingId;
      }

      // The root is cast, not looked up. This cast fails if the layout's root element is not a
      // NestedScrollView.
      NestedScrollView homeNestedScrollView = (NestedScrollView) rootView;

      id = R.id.iSpotRecyclerView;
      RecyclerView iSpotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iSpotRecyclerView == null) {
        break missingId;
      }

      // The latest-videos container, image and text views are each required separately. Removing
      // any one of them from the layout makes bind throw, even if the others are present.
      id = R.id.latestYoutubeVideosEmptyContainerView;
      ConstraintLayout latestYoutubeVideosEmptyContainerView = ViewBindings.findChildViewById(rootView, id);
      if (latestYoutubeVideosEmptyContainerView == null) {
        break missingId;
      }

      id = R.id.latestYoutubeVideosEmptyImageView;
      ImageView latestYoutubeVideosEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (latestYoutubeVideosEmptyImageView == null) {
        break missingId;
      }

      id = R.id.latestYoutubeVideosEmptyTextView;
      TextView latestYoutubeVideosEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestYoutubeVideosEmptyTextView == null) {
        break missingId;
      }

      id = R.id.latestYoutubeVideosRecyclerView;
      RecyclerView latestYoutubeVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestYoutubeVideosRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsDecorativeTextView;
      TextView newsDecorativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDecorativeTextView == null) {
        break missingId;
      }

      id = R.id.newsEmptyContainerView;
      ConstraintLayout newsEmptyContainerView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyContainerView == null) {
        break missingId;
      }

      id = R.id.newsEmptyImageView;
      ImageView newsEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyImageView == null) {
        break missingId;
      }

      id = R.id.newsEmptyTextView;
      TextView newsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      // This is the only LinearLayout looked up here. Its declared type must match the class used
      // in the layout for this id.
      id = R.id.noISpotAdsContainerView;
      LinearLayout noISpotAdsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (noISpotAdsContainerView == null) {
        break missingId;
      }

      id = R.id.noISpotAdsImageView;
      ImageView noISpotAdsImageView = ViewBindings.findChildViewById(rootView, id);
      if (noISpotAdsImageView == null) {
        break missingId;
      }

      // separatorView1, separatorView3 and separatorView4 are taken as plain View, so any view
      // class under these ids is accepted.
      id = R.id.separatorView1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.separatorView3;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.separatorView4;
      View separatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView4 == null) {
        break missingId;
      }

      id = R.id.youtubeDecorativeTextView;
      TextView youtubeDecorativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeDecorativeTextView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as homeNestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, buttonsBarView,
          homeNestedScrollView, iSpotRecyclerView, latestYoutubeVideosEmptyContainerView,
          latestYoutubeVideosEmptyImageView, latestYoutubeVideosEmptyTextView,
          latestYoutubeVideosRecyclerView, newsDecorativeTextView, newsEmptyContainerView,
          newsEmptyImageView, newsEmptyTextView, newsRecyclerView, noISpotAdsContainerView,
          noISpotAdsImageView, separatorView1, separatorView3, separatorView4,
          youtubeDecorativeTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // newsRecyclerView and youtubeDecorativeTextView are both absent, only newsRecyclerView is
    // reported, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
