/*
 * Holds typed references to every view of a calendar match row: local and visitor team images,
 * names and info texts, a "vs" text, a card, containers, an expandable section and four
 * guidelines, all under a FrameLayout root. inflate creates the layout and hands the result to
 * bind; bind can also be called directly on an existing view. bind checks each of the 19 child
 * views by id in a fixed order and throws on the first one that is missing. The constructor is
 * private, so every instance comes from bind with all fields set.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout;

public final class RecyclerCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableLayout expandedView;

  @NonNull
  public final ImageView localTeamImageView;

  @NonNull
  public final TextView localTeamInfoTextView;

  @NonNull
  public final TextView localTeamTextView;

  @NonNull
  public final ImageView localThumbnailTeamImageView;

  @NonNull
  public final ConstraintLayout lowContainerView;

  @NonNull
  public final CardView matchCardView;

  @NonNull
  public final View moreLocalInfoView;

  @NonNull
  public final View moreVisitorInfoView;

  @NonNull
  public final ConstraintLayout unfoldedContainerView1;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  @NonNull
  public final ImageView visitorTeamImageView;

  @NonNull
  public final TextView visitorTeamInfoTextView;

  @NonNull
  public final TextView visitorTeamTextView;

  @NonNull
  public final ImageView visitorThumbnailTeamImageView;

  @NonNull
  public final TextView vsTextView;

  private RecyclerCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout expandedView, @NonNull ImageView localTeamImageView,
      @NonNull TextView localTeamInfoTextView, @NonNull TextView localTeamTextView,
      @NonNull ImageView localThumbnailTeamImageView, @NonNull ConstraintLayout lowContainerView,
      @NonNull CardView matchCardView, @NonNull View moreLocalInfoView,
      @NonNull View moreVisitorInfoView, @NonNull ConstraintLayout unfoldedContainerView1,
      @NonNull Guideline verticalGuideline, @NonNull Guideline verticalGuideline1,
      @NonNull Guideline verticalGuideline2, @NonNull Guideline verticalGuideline3,
      @NonNull ImageView visitorTeamImageView, @NonNull TextView visitorTeamInfoTextView,
      @NonNull TextView visitorTeamTextView, @NonNull ImageView visitorThumbnailTeamImageView,
      @NonNull TextView vsTextView) {
    this.rootView = rootView;
    this.expandedView = expandedView;
    this.localTeamImageView = localTeamImageView;
    this.localTeamInfoTextView = localTeamInfoTextView;
    this.localTeamTextView = localTeamTextView;
    this.localThumbnailTeamImageView = localThumbnailTeamImageView;
    this.lowContainerView = lowContainerView;
    this.matchCardView = matchCardView;
    this.moreLocalInfoView = moreLocalInfoView;
    this.moreVisitorInfoView = moreVisitorInfoView;
    this.unfoldedContainerView1 = unfoldedContainerView1;
    this.verticalGuideline = verticalGuideline;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
    this.visitorTeamImageView = visitorTeamImageView;
    this.visitorTeamInfoTextView = visitorTeamInfoTextView;
    this.visitorTeamTextView = visitorTeamTextView;
    this.visitorThumbnailTeamImageView = visitorThumbnailTeamImageView;
    this.vsTextView = vsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the narrower FrameLayout type and is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static RecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent yet and no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself and not the
    // parent. When attachToParent is true, the root is added afterwards, and bind still receives
    // the root.
    View root = inflater.inflate(R.layout.recycler_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that misses ends the block. For example,
    // if both moreLocalInfoView and vsTextView are absent, id holds moreLocalInfoView's id when
    // the block is left, and only that name is reported.
    missingId: {
      // The root is never looked up by id. Each child is searched for among the root's
      // descendants, so a view nested at any depth inside the layout can be found.
      id = R.id.expandedView;
      ExpandableLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.local_team_imageView;
      ImageView localTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamImageView == null) {
        break missingId;
      }

      id = R.id.local_team_info_textView;
      TextView localTeamInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamInfoTextView == null) {
        break missingId;
      }

      id = R.id.local_team_textView;
      TextView localTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTeamTextView == null) {
        break missingId;
      }

      id = R.id.local_thumbnail_team_imageView;
      ImageView localThumbnailTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (localThumbnailTeamImageView == null) {
        break missingId;
      }

      id = R.id.lowContainerView;
      ConstraintLayout lowContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lowContainerView == null) {
        break missingId;
      }

      id = R.id.matchCardView;
      CardView matchCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardView == null) {
        break missingId;
      }

      id = R.id.moreLocalInfoView;
      View moreLocalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreLocalInfoView == null) {
        break missingId;
      }

      id = R.id.moreVisitorInfoView;
      View moreVisitorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreVisitorInfoView == null) {
        break missingId;
      }

      id = R.id.unfoldedContainerView1;
      ConstraintLayout unfoldedContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (unfoldedContainerView1 == null) {
        break missingId;
      }

      // Guidelines are checked like visible views, so removing any of the four guideline ids from
      // the layout makes bind throw even though they draw nothing.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline1;
      Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline2;
      Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline3;
      Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      id = R.id.visitor_team_imageView;
      ImageView visitorTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamImageView == null) {
        break missingId;
      }

      id = R.id.visitor_team_info_textView;
      TextView visitorTeamInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamInfoTextView == null) {
        break missingId;
      }

      id = R.id.visitor_team_textView;
      TextView visitorTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTeamTextView == null) {
        break missingId;
      }

      id = R.id.visitor_thumbnail_team_imageView;
      ImageView visitorThumbnailTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorThumbnailTeamImageView == null) {
        break missingId;
      }

      id = R.id.vsTextView;
      TextView vsTextView = ViewBindings.findChildViewById(rootView, id);
      if (vsTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all 19 lookups succeed. A root of another type
      // that contains every id therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new RecyclerCalendarBinding((FrameLayout) rootView, expandedView, localTeamImageView,
          localTeamInfoTextView, localTeamTextView, localThumbnailTeamImageView, lowContainerView,
          matchCardView, moreLocalInfoView, moreVisitorInfoView, unfoldedContainerView1,
          verticalGuideline, verticalGuideline1, verticalGuideline2, verticalGuideline3,
          visitorTeamImageView, visitorTeamInfoTextView, visitorTeamTextView,
          visitorThumbnailTeamImageView, vsTextView);
    }
    // getResourceName yields the full "package:type/entry" form. For example, a missing last view
    // gives "com.velvenex.isquadmontanismo:id/vsTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used as the failure type. Callers see it at inflate or bind time,
    // never later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
