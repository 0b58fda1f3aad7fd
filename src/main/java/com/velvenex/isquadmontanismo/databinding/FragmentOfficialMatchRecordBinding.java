/*
 * Binds fragment_official_match_record, a layout consisting of a single WebView that is both the
 * root and the only exposed field. bind performs no id lookups, so it cannot fail on a missing
 * child; it only rejects a null argument and casts.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvenex.isquadmontanismo.R;

public final class FragmentOfficialMatchRecordBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Always the same object as rootView, since bind fills both from one cast of its argument.
   */
  @NonNull
  public final WebView webView;

  private FragmentOfficialMatchRecordBinding(@NonNull WebView rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_official_match_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialMatchRecordBinding bind(@NonNull View rootView) {
    // Explicit null check, because nothing else dereferences rootView before the cast; casting
    // null succeeds in Java, so without this check a binding holding nulls would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a class other than WebView fails here with ClassCastException.
    WebView webView = (WebView) rootView;

    return new FragmentOfficialMatchRecordBinding((WebView) rootView, webView);
  }
}
