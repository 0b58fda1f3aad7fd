/*
 * Binds the views of R.layout.fragment_pruebas, whose root is a NestedScrollView, to fields.
 * inflate creates the layout and passes its root to bind, which looks up three children by ID and
 * builds the instance only when all three are found. pruebasNestedScrollView and the private root
 * are the same object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentPruebasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final NestedScrollView pruebasNestedScrollView;

  @NonNull
  public final RecyclerView recyclerPruebas;

  @NonNull
  public final TextView txtPruebas;

  private FragmentPruebasBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView9, @NonNull NestedScrollView pruebasNestedScrollView,
      @NonNull RecyclerView recyclerPruebas, @NonNull TextView txtPruebas) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.pruebasNestedScrollView = pruebasNestedScrollView;
    this.recyclerPruebas = recyclerPruebas;
    this.txtPruebas = txtPruebas;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPruebasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPruebasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pruebas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPruebasBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves id holding that view's ID, so the throw after the block names the
    // first missing view in the order imageView9, recyclerPruebas, txtPruebas.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for; a root of another
      // type throws ClassCastException here, after imageView9 has already been found.
      NestedScrollView pruebasNestedScrollView = (NestedScrollView) rootView;

      id = R.id.recyclerPruebas;
      RecyclerView recyclerPruebas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPruebas == null) {
        break missingId;
      }

      id = R.id.txtPruebas;
      TextView txtPruebas = ViewBindings.findChildViewById(rootView, id);
      if (txtPruebas == null) {
        break missingId;
      }

      return new FragmentPruebasBinding((NestedScrollView) rootView, imageView9,
          pruebasNestedScrollView, recyclerPruebas, txtPruebas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
