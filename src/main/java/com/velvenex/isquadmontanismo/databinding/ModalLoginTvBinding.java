/*
 * Wraps the views of the modal_login_tv layout so callers reach them through typed fields instead
 * of repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * both end in bind, or pass an already inflated root to bind directly. bind looks up each child id
 * in a fixed order and calls the private constructor only when all are found, so every public
 * field of a returned binding is non-null. The first absent id becomes a NullPointerException that
 * names it.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public final class ModalLoginTvBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View type the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnValidar;

  @NonNull
  public final RelativeLayout contentBtnValidar;

  @NonNull
  public final RelativeLayout contentRegister;

  @NonNull
  public final ExtendedEditText editPassword;

  @NonNull
  public final ExtendedEditText editUsuario;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgCabecera;

  /**
   * The TextFieldBoxes views and the ExtendedEditText views are separate lookups with their own
   * ids, so the layout must carry all four ids for bind to succeed.
   */
  @NonNull
  public final TextFieldBoxes materialTextPassword;

  @NonNull
  public final TextFieldBoxes materialTextUsuario;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtTituRegister;

  private ModalLoginTvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnValidar, @NonNull RelativeLayout contentBtnValidar,
      @NonNull RelativeLayout contentRegister, @NonNull ExtendedEditText editPassword,
      @NonNull ExtendedEditText editUsuario, @NonNull ImageView imageView3,
      @NonNull ImageView imgCabecera, @NonNull TextFieldBoxes materialTextPassword,
      @NonNull TextFieldBoxes materialTextUsuario, @NonNull ScrollView scrollView2,
      @NonNull TextView txtTituRegister) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnValidar = btnValidar;
    this.contentBtnValidar = contentBtnValidar;
    this.contentRegister = contentRegister;
    this.editPassword = editPassword;
    this.editUsuario = editUsuario;
    this.imageView3 = imageView3;
    this.imgCabecera = imgCabecera;
    this.materialTextPassword = materialTextPassword;
    this.materialTextUsuario = materialTextUsuario;
    this.scrollView2 = scrollView2;
    this.txtTituRegister = txtTituRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ModalLoginTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLoginTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards uses the parent only to build the root's layout
    // params; inflating with true would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.modal_login_tv, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLoginTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the one that failed;
      // with btnClose and btnValidar found but contentBtnValidar absent, the block exits with id
      // equal to R.id.contentBtnValidar.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnValidar;
      RelativeLayout btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.contentBtnValidar;
      RelativeLayout contentBtnValidar = ViewBindings.findChildViewById(rootView, id);
      if (contentBtnValidar == null) {
        break missingId;
      }

      id = R.id.contentRegister;
      RelativeLayout contentRegister = ViewBindings.findChildViewById(rootView, id);
      if (contentRegister == null) {
        break missingId;
      }

      id = R.id.editPassword;
      ExtendedEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUsuario;
      ExtendedEditText editUsuario = ViewBindings.findChildViewById(rootView, id);
      if (editUsuario == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgCabecera;
      ImageView imgCabecera = ViewBindings.findChildViewById(rootView, id);
      if (imgCabecera == null) {
        break missingId;
      }

      id = R.id.materialTextPassword;
      TextFieldBoxes materialTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (materialTextPassword == null) {
        break missingId;
      }

      id = R.id.materialTextUsuario;
      TextFieldBoxes materialTextUsuario = ViewBindings.findChildViewById(rootView, id);
      if (materialTextUsuario == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtTituRegister;
      TextView txtTituRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtTituRegister == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ModalLoginTvBinding((ConstraintLayout) rootView, btnClose, btnValidar,
          contentBtnValidar, contentRegister, editPassword, editUsuario, imageView3, imgCabecera,
          materialTextPassword, materialTextUsuario, scrollView2, txtTituRegister);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
