/*
 * Holds direct references to the views of the recycler_match_record layout, so a list row can fill
 * them without looking them up again. A caller either inflates the layout with one of the two
 * inflate methods or passes an existing root to bind. Both paths end in bind, which finds every
 * required child by id and throws as soon as one is absent. The private constructor only stores
 * what bind found, so every public field is non-null once an instance exists. getRoot and
 * matchRecordEventContainerView both return the same root object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerMatchRecordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires. bind
   * casts the root before constructing, so this field is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CardView localIncidentCardView;

  @NonNull
  public final ConstraintLayout localIncidentContainerView;

  @NonNull
  public final ImageView localIncidentImageView;

  @NonNull
  public final TextView localIncidentTextView;

  @NonNull
  public final CardView localSubstitutionIncidentCardView;

  @NonNull
  public final ConstraintLayout localSubstitutionIncidentContainerView;

  @NonNull
  public final ImageView localSubstitutionIncidentImageView;

  @NonNull
  public final TextView localSubstitutionIncidentTextView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout matchRecordEventContainerView;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final TextView partialLocalResult;

  @NonNull
  public final TextView partialVisitorResult;

  @NonNull
  public final CardView timeCardView;

  @NonNull
  public final ConstraintLayout timeContainerView;

  /**
   * Declared as a plain View, so bind accepts a view of any class under the timelineView id. The
   * typed fields instead fail on assignment when the found view has another class.
   */
  @NonNull
  public final View timelineView;

  @NonNull
  public final CardView visitorIncidentCardView;

  @NonNull
  public final ConstraintLayout visitorIncidentContainerView;

  @NonNull
  public final ImageView visitorIncidentImageView;

  @NonNull
  public final TextView visitorIncidentTextView;

  @NonNull
  public final CardView visitorSubstitutionIncidentCardView;

  @NonNull
  public final ConstraintLayout visitorSubstitutionIncidentContainerView;

  @NonNull
  public final ImageView visitorSubstitutionIncidentImageView;

  @NonNull
  public final TextView visitorSubstitutionIncidentTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores them, and its parameter order must match the call in bind.
   */
  private RecyclerMatchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventImageView, @NonNull CardView localIncidentCardView,
      @NonNull ConstraintLayout localIncidentContainerView,
      @NonNull ImageView localIncidentImageView, @NonNull TextView localIncidentTextView,
      @NonNull CardView localSubstitutionIncidentCardView,
      @NonNull ConstraintLayout localSubstitutionIncidentContainerView,
      @NonNull ImageView localSubstitutionIncidentImageView,
      @NonNull TextView localSubstitutionIncidentTextView,
      @NonNull ConstraintLayout matchRecordEventContainerView, @NonNull TextView minutesTextView,
      @NonNull TextView partialLocalResult, @NonNull TextView partialVisitorResult,
      @NonNull CardView timeCardView, @NonNull ConstraintLayout timeContainerView,
      @NonNull View timelineView, @NonNull CardView visitorIncidentCardView,
      @NonNull ConstraintLayout visitorIncidentContainerView,
      @NonNull ImageView visitorIncidentImageView, @NonNull TextView visitorIncidentTextView,
      @NonNull CardView visitorSubstitutionIncidentCardView,
      @NonNull ConstraintLayout visitorSubstitutionIncidentContainerView,
      @NonNull ImageView visitorSubstitutionIncidentImageView,
      @NonNull TextView visitorSubstitutionIncidentTextView) {
    this.rootView = rootView;
    this.eventImageView = eventImageView;
    this.localIncidentCardView = localIncidentCardView;
    this.localIncidentContainerView = localIncidentContainerView;
    this.localIncidentImageView = localIncidentImageView;
    this.localIncidentTextView = localIncidentTextView;
    this.localSubstitutionIncidentCardView = localSubstitutionIncidentCardView;
    this.localSubstitutionIncidentContainerView = localSubstitutionIncidentContainerView;
    this.localSubstitutionIncidentImageView = localSubstitutionIncidentImageView;
    this.localSubstitutionIncidentTextView = localSubstitutionIncidentTextView;
    this.matchRecordEventContainerView = matchRecordEventContainerView;
    this.minutesTextView = minutesTextView;
    this.partialLocalResult = partialLocalResult;
    this.partialVisitorResult = partialVisitorResult;
    this.timeCardView = timeCardView;
    this.timeContainerView = timeContainerView;
    this.timelineView = timelineView;
    this.visitorIncidentCardView = visitorIncidentCardView;
    this.visitorIncidentContainerView = visitorIncidentContainerView;
    this.visitorIncidentImageView = visitorIncidentImageView;
    this.visitorIncidentTextView = visitorIncidentTextView;
    this.visitorSubstitutionIncidentCardView = visitorSubstitutionIncidentCardView;
    this.visitorSubstitutionIncidentContainerView = visitorSubstitutionIncidentContainerView;
    this.visitorSubstitutionIncidentImageView = visitorSubstitutionIncidentImageView;
    this.visitorSubstitutionIncidentTextView = visitorSubstitutionIncidentTextView;
  }

  /**
   * Returns the root that bind received, which is the view a caller adds to a container or hands
   * to a list as the row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RecyclerMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent lets the inflater build layout params that
    // suit that parent, while any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.recycler_match_record, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMatchRecordBinding bind(@NonNull View rootView) {
    // Always holds the id currently being checked. When a lookup fails and the block is left, it
    // names the first missing view in this check order.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path below.
    // Reaching the return inside the block is the only way to succeed.
    missingId: {
      id = R.id.eventImageView;
      // findChildViewById returns null when no child with this id is found. Its result is cast to
      // the local's type on assignment, so a view with the right id but another class throws
      // ClassCastException instead of the missing-view error.
      ImageView eventImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.localIncidentCardView;
      CardView localIncidentCardView = ViewBindings.findChildViewById(rootView, id);
      if (localIncidentCardView == null) {
        break missingId;
      }

      id = R.id.localIncidentContainerView;
      ConstraintLayout localIncidentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (localIncidentContainerView == null) {
        break missingId;
      }

      id = R.id.localIncidentImageView;
      ImageView localIncidentImageView = ViewBindings.findChildViewById(rootView, id);
      if (localIncidentImageView == null) {
        break missingId;
      }

      id = R.id.localIncidentTextView;
      TextView localIncidentTextView = ViewBindings.findChildViewById(rootView, id);
      if (localIncidentTextView == null) {
        break missingId;
      }

      id = R.id.localSubstitutionIncidentCardView;
      CardView localSubstitutionIncidentCardView = ViewBindings.findChildViewById(rootView, id);
      if (localSubstitutionIncidentCardView == null) {
        break missingId;
      }

      id = R.id.localSubstitutionIncidentContainerView;
      ConstraintLayout localSubstitutionIncidentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (localSubstitutionIncidentContainerView == null) {
        break missingId;
      }

      id = R.id.localSubstitutionIncidentImageView;
      ImageView localSubstitutionIncidentImageView = ViewBindings.findChildViewById(rootView, id);
      if (localSubstitutionIncidentImageView == null) {
        break missingId;
      }

      id = R.id.localSubstitutionIncidentTextView;
      TextView localSubstitutionIncidentTextView = ViewBindings.findChildViewById(rootView, id);
      if (localSubstitutionIncidentTextView == null) {
        break missingId;
      }

      // The root doubles as this container, so it is cast rather than looked up and needs no null
      // check. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // nine earlier lookups have passed.
      ConstraintLayout matchRecordEventContainerView = (ConstraintLayout) rootView;

      id = R.id.minutesTextView;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.partialLocalResult;
      TextView partialLocalResult = ViewBindings.findChildViewById(rootView, id);
      if (partialLocalResult == null) {
        break missingId;
      }

      id = R.id.partialVisitorResult;
      TextView partialVisitorResult = ViewBindings.findChildViewById(rootView, id);
      if (partialVisitorResult == null) {
        break missingId;
      }

      id = R.id.timeCardView;
      CardView timeCardView = ViewBindings.findChildViewById(rootView, id);
      if (timeCardView == null) {
        break missingId;
      }

      id = R.id.timeContainerView;
      ConstraintLayout timeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (timeContainerView == null) {
        break missingId;
      }

      id = R.id.timelineView;
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.visitorIncidentCardView;
      CardView visitorIncidentCardView = ViewBindings.findChildViewById(rootView, id);
      if (visitorIncidentCardView == null) {
        break missingId;
      }

      id = R.id.visitorIncidentContainerView;
      ConstraintLayout visitorIncidentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (visitorIncidentContainerView == null) {
        break missingId;
      }

      id = R.id.visitorIncidentImageView;
      ImageView visitorIncidentImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorIncidentImageView == null) {
        break missingId;
      }

      id = R.id.visitorIncidentTextView;
      TextView visitorIncidentTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorIncidentTextView == null) {
        break missingId;
      }

      id = R.id.visitorSubstitutionIncidentCardView;
      CardView visitorSubstitutionIncidentCardView = ViewBindings.findChildViewById(rootView, id);
      if (visitorSubstitutionIncidentCardView == null) {
        break missingId;
      }

      id = R.id.visitorSubstitutionIncidentContainerView;
      ConstraintLayout visitorSubstitutionIncidentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (visitorSubstitutionIncidentContainerView == null) {
        break missingId;
      }

      id = R.id.visitorSubstitutionIncidentImageView;
      ImageView visitorSubstitutionIncidentImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorSubstitutionIncidentImageView == null) {
        break missingId;
      }

      id = R.id.visitorSubstitutionIncidentTextView;
      TextView visitorSubstitutionIncidentTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorSubstitutionIncidentTextView == null) {
        break missingId;
      }

      // Several arguments share a type, so if two were swapped this would still compile but would
      // bind the wrong views to the fields.
      return new RecyclerMatchRecordBinding((ConstraintLayout) rootView, eventImageView,
          localIncidentCardView, localIncidentContainerView, localIncidentImageView,
          localIncidentTextView, localSubstitutionIncidentCardView,
          localSubstitutionIncidentContainerView, localSubstitutionIncidentImageView,
          localSubstitutionIncidentTextView, matchRecordEventContainerView, minutesTextView,
          partialLocalResult, partialVisitorResult, timeCardView, timeContainerView, timelineView,
          visitorIncidentCardView, visitorIncidentContainerView, visitorIncidentImageView,
          visitorIncidentTextView, visitorSubstitutionIncidentCardView,
          visitorSubstitutionIncidentContainerView, visitorSubstitutionIncidentImageView,
          visitorSubstitutionIncidentTextView);
    }
    // Example: eventImageView and localIncidentCardView are found but localIncidentContainerView
    // is not. id then still holds R.id.localIncidentContainerView, and getResourceName turns it
    // into its package:type/entry name ending in id/localIncidentContainerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
