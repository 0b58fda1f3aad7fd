/*
 * Binds the fragment_web layout, a NestedScrollView root holding a back image and a WebView, to
 * typed fields. Both inflate overloads build the tree and pass its root to bind, which looks up
 * the two children by ID and throws naming the first one absent. The root itself fills
 * webNestedScrollView as well as getRoot.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView goBackImageView;

  @NonNull
  public final NestedScrollView webNestedScrollView;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView goBackImageView, @NonNull NestedScrollView webNestedScrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.goBackImageView = goBackImageView;
    this.webNestedScrollView = webNestedScrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; attaching, when asked, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.goBackImageView;
      ImageView goBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (goBackImageView == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root of the wrong type fails with
      // ClassCastException before webView is checked.
      NestedScrollView webNestedScrollView = (NestedScrollView) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebBinding((NestedScrollView) rootView, goBackImageView,
          webNestedScrollView, webView);
    }
    // Only a break reaches here, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
