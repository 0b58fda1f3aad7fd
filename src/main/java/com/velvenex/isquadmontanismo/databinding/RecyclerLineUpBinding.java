/*
 * Binds the recycler_line_up layout, which places a local and a visitor side on one
 * ConstraintLayout root. Each side has a text, a captain text, a card, a container, a player image
 * and a goalkeeper image. A Guideline with the separatorView id sits between the sides. Both
 * inflate overloads call bind, which looks up thirteen child ids and takes the root itself for
 * matchRecordEventContainerView. The first id that cannot be found is named in a
 * NullPointerException, and no binding is returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class RecyclerLineUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView localCaptainTextView;

  @NonNull
  public final CardView localCardView;

  /**
   * Found by id under the root, unlike matchRecordEventContainerView, so the layout must contain a
   * separate ConstraintLayout with this id.
   */
  @NonNull
  public final ConstraintLayout localContainerView;

  @NonNull
  public final ImageView localGoalkeeperImageView;

  @NonNull
  public final ImageView localImageView;

  @NonNull
  public final TextView localTextView;

  /**
   * The root itself: bind assigns it by casting rootView, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout matchRecordEventContainerView;

  /**
   * Declared as Guideline, so the view carrying this id must be a Guideline; a different view
   * class would fail the assignment with ClassCastException rather than report a missing id.
   */
  @NonNull
  public final Guideline separatorView;

  @NonNull
  public final TextView visitorCaptainTextView;

  @NonNull
  public final CardView visitorCardView;

  @NonNull
  public final ConstraintLayout visitorContainerView;

  @NonNull
  public final ImageView visitorGoalkeeperImageView;

  @NonNull
  public final ImageView visitorImageView;

  @NonNull
  public final TextView visitorTextView;

  private RecyclerLineUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localCaptainTextView, @NonNull CardView localCardView,
      @NonNull ConstraintLayout localContainerView, @NonNull ImageView localGoalkeeperImageView,
      @NonNull ImageView localImageView, @NonNull TextView localTextView,
      @NonNull ConstraintLayout matchRecordEventContainerView, @NonNull Guideline separatorView,
      @NonNull TextView visitorCaptainTextView, @NonNull CardView visitorCardView,
      @NonNull ConstraintLayout visitorContainerView,
      @NonNull ImageView visitorGoalkeeperImageView, @NonNull ImageView visitorImageView,
      @NonNull TextView visitorTextView) {
    this.rootView = rootView;
    this.localCaptainTextView = localCaptainTextView;
    this.localCardView = localCardView;
    this.localContainerView = localContainerView;
    this.localGoalkeeperImageView = localGoalkeeperImageView;
    this.localImageView = localImageView;
    this.localTextView = localTextView;
    this.matchRecordEventContainerView = matchRecordEventContainerView;
    this.separatorView = separatorView;
    this.visitorCaptainTextView = visitorCaptainTextView;
    this.visitorCardView = visitorCardView;
    this.visitorContainerView = visitorContainerView;
    this.visitorGoalkeeperImageView = visitorGoalkeeperImageView;
    this.visitorImageView = visitorImageView;
    this.visitorTextView = visitorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is inflated unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLineUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run local side first, then the separator, then the visitor side. Each null result
    // breaks out with id left at the failing id.
    missingId: {
      id = R.id.localCaptainTextView;
      TextView localCaptainTextView = ViewBindings.findChildViewById(rootView, id);
      if (localCaptainTextView == null) {
        break missingId;
      }

      id = R.id.localCardView;
      CardView localCardView = ViewBindings.findChildViewById(rootView, id);
      if (localCardView == null) {
        break missingId;
      }

      id = R.id.localContainerView;
      // findChildViewById is generic, so the target type picked here sets which class the found
      // view must have; a mismatch throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout localContainerView = ViewBindings.findChildViewById(rootView, id);
      if (localContainerView == null) {
        break missingId;
      }

      id = R.id.localGoalkeeperImageView;
      ImageView localGoalkeeperImageView = ViewBindings.findChildViewById(rootView, id);
      if (localGoalkeeperImageView == null) {
        break missingId;
      }

      id = R.id.localImageView;
      ImageView localImageView = ViewBindings.findChildViewById(rootView, id);
      if (localImageView == null) {
        break missingId;
      }

      id = R.id.localTextView;
      TextView localTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTextView == null) {
        break missingId;
      }

      // This cast sits between the lookups but cannot fail on a missing id; if the root is not a
      // ConstraintLayout, it throws ClassCastException.
      ConstraintLayout matchRecordEventContainerView = (ConstraintLayout) rootView;

      id = R.id.separatorView;
      // If this lookup returns null, the error names separatorView even when later visitor views
      // are missing as well, because lookups stop at the first null.
      Guideline separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.visitorCaptainTextView;
      TextView visitorCaptainTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCaptainTextView == null) {
        break missingId;
      }

      id = R.id.visitorCardView;
      CardView visitorCardView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCardView == null) {
        break missingId;
      }

      id = R.id.visitorContainerView;
      ConstraintLayout visitorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (visitorContainerView == null) {
        break missingId;
      }

      id = R.id.visitorGoalkeeperImageView;
      ImageView visitorGoalkeeperImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorGoalkeeperImageView == null) {
        break missingId;
      }

      id = R.id.visitorImageView;
      ImageView visitorImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorImageView == null) {
        break missingId;
      }

      id = R.id.visitorTextView;
      TextView visitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorTextView == null) {
        break missingId;
      }

      return new RecyclerLineUpBinding((ConstraintLayout) rootView, localCaptainTextView,
          localCardView, localContainerView, localGoalkeeperImageView, localImageView, localTextView,
          matchRecordEventContainerView, separatorView, visitorCaptainTextView, visitorCardView,
          visitorContainerView, visitorGoalkeeperImageView, visitorImageView, visitorTextView);
    }
    // Example: with all local views and the separator present but visitorCardView missing, id was
    // last set to R.id.visitorCardView, so the message names that resource and the visitor
    // container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
