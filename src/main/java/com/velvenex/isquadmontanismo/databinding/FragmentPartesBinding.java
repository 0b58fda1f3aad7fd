/*
 * Gives typed access to the views of the fragment_partes layout: an ImageView, an AdvancedWebView
 * and the NestedScrollView root. The inflate overloads inflate the layout and pass its root to
 * bind, which finds the children by id and returns a filled instance, or throws if one is absent.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

import im.delight.android.webview.AdvancedWebView;

public final class FragmentPartesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView goBackImageView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView webNestedScrollView;

  @NonNull
  public final AdvancedWebView webView;

  private FragmentPartesBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView goBackImageView, @NonNull NestedScrollView webNestedScrollView,
      @NonNull AdvancedWebView webView) {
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
  public static FragmentPartesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root for bind. The parent only
    // lends layout params, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. With both children
    // absent, the message names goBackImageView.
    missingId: {
      id = R.id.goBackImageView;
      ImageView goBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (goBackImageView == null) {
        break missingId;
      }

      // Cast, not looked up, so the root must be a NestedScrollView.
      NestedScrollView webNestedScrollView = (NestedScrollView) rootView;

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentPartesBinding((NestedScrollView) rootView, goBackImageView,
          webNestedScrollView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
