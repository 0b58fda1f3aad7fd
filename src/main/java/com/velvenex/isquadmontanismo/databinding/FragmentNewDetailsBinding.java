/*
 * Wraps the fragment_new_details layout so callers get its WebView, scroll view, loading
 * container, image views and text views as typed final fields. Both inflate overloads end in bind,
 * which finds each of the eight child views by id and fails on the first absent one. It then
 * passes them, with the ConstraintLayout root, to the private constructor, which only stores them.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentNewDetailsBinding implements ViewBinding {
  /**
   * Set from the view bind receives, cast to ConstraintLayout; getRoot returns it as is, and the
   * eight public fields all point into the tree below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout newDetailsLoadingContainerView;

  @NonNull
  public final NestedScrollView newDetailsNestedScrollView;

  @NonNull
  public final ImageView playPauseImageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView titleTextView;

  private FragmentNewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentWebView, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout newDetailsLoadingContainerView,
      @NonNull NestedScrollView newDetailsNestedScrollView,
      @NonNull ImageView playPauseImageView, @NonNull View separatorView,
      @NonNull ImageView shareImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.dateTextView = dateTextView;
    this.newDetailsLoadingContainerView = newDetailsLoadingContainerView;
    this.newDetailsNestedScrollView = newDetailsNestedScrollView;
    this.playPauseImageView = playPauseImageView;
    this.separatorView = separatorView;
    this.shareImageView = shareImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand on the next lines so that inflate returns the layout root rather
    // than parent. parent is still passed so the root gets layout parameters from it, and it must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the view being searched for, for
    // example R.id.separatorView if only that view is absent. The code after the block turns that
    // id into the exception message.
    missingId: {
      // The lookups run from contentWebView first to titleTextView last; when several views are
      // missing, the earliest one in this order is the one reported.
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.newDetailsLoadingContainerView;
      ConstraintLayout newDetailsLoadingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsLoadingContainerView == null) {
        break missingId;
      }

      id = R.id.newDetailsNestedScrollView;
      NestedScrollView newDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.playPauseImageView;
      ImageView playPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImageView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached with all eight views non-null; the ConstraintLayout cast of the root is the
      // one step that can still fail here, with a ClassCastException.
      return new FragmentNewDetailsBinding((ConstraintLayout) rootView, contentWebView, dateTextView,
          newDetailsLoadingContainerView, newDetailsNestedScrollView, playPauseImageView,
          separatorView, shareImageView, titleTextView);
    }
    // getResourceName yields the full name of the id, so the NullPointerException message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
