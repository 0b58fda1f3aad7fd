/*
 * Collects typed references to the views of the fragment_senderos layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree and pass the root to bind. bind resolves
 * every listed child by id in a fixed order, and the first absent view ends the search with a
 * NullPointerException carrying its resource name. A complete set of views goes to the private
 * constructor, which only stores them. The root is exposed both by getRoot and by the
 * senderosNestedScrollView field. Some entries are typed only as View or Guideline, so they match
 * any element with that id.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.isquadmontanismo.R;

public final class FragmentSenderosBinding implements ViewBinding {
  /**
   * Holds the same object as senderosNestedScrollView; it is returned through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buscarTitleTextView;

  @NonNull
  public final ImageView closeFiltrosImageView;

  @NonNull
  public final ConstraintLayout conFiltroConstraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Spinner dificultadSpinner;

  @NonNull
  public final ImageView filtroImageView;

  /**
   * A ConstraintLayout Guideline; it has to be a real child in the layout because bind looks it up
   * by id like any visible view.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView mostrarFiltroTextView;

  @NonNull
  public final ConstraintLayout mostrarFiltrosConstraintLayout;

  @NonNull
  public final EditText nombreEditText;

  @NonNull
  public final Spinner ordenarSpinner;

  @NonNull
  public final Spinner ordenarSpinner2;

  @NonNull
  public final ConstraintLayout senderosConstraintLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this field is the same NestedScrollView
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView senderosNestedScrollView;

  @NonNull
  public final RecyclerView senderosRecyclerView;

  @NonNull
  public final ConstraintLayout sinFiltroConstraintLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Spinner tipoSenderoSpinner;

  /**
   * Typed as plain View, so any element with this id passes the type check in bind; the same holds
   * for view6 and view7.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Reached only from bind once every view has been found, so no field is ever null; the root
   * arrives twice, as rootView and as senderosNestedScrollView.
   */
  private FragmentSenderosBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buscarTitleTextView, @NonNull ImageView closeFiltrosImageView,
      @NonNull ConstraintLayout conFiltroConstraintLayout,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Spinner dificultadSpinner,
      @NonNull ImageView filtroImageView, @NonNull Guideline guideline23,
      @NonNull ImageView imageView13, @NonNull ImageView imageView15, @NonNull ImageView imageView8,
      @NonNull TextView mostrarFiltroTextView,
      @NonNull ConstraintLayout mostrarFiltrosConstraintLayout, @NonNull EditText nombreEditText,
      @NonNull Spinner ordenarSpinner, @NonNull Spinner ordenarSpinner2,
      @NonNull ConstraintLayout senderosConstraintLayout,
      @NonNull NestedScrollView senderosNestedScrollView, @NonNull RecyclerView senderosRecyclerView,
      @NonNull ConstraintLayout sinFiltroConstraintLayout, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView5,
      @NonNull Spinner tipoSenderoSpinner, @NonNull View view3, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.buscarTitleTextView = buscarTitleTextView;
    this.closeFiltrosImageView = closeFiltrosImageView;
    this.conFiltroConstraintLayout = conFiltroConstraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.dificultadSpinner = dificultadSpinner;
    this.filtroImageView = filtroImageView;
    this.guideline23 = guideline23;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView8 = imageView8;
    this.mostrarFiltroTextView = mostrarFiltroTextView;
    this.mostrarFiltrosConstraintLayout = mostrarFiltrosConstraintLayout;
    this.nombreEditText = nombreEditText;
    this.ordenarSpinner = ordenarSpinner;
    this.ordenarSpinner2 = ordenarSpinner2;
    this.senderosConstraintLayout = senderosConstraintLayout;
    this.senderosNestedScrollView = senderosNestedScrollView;
    this.senderosRecyclerView = senderosRecyclerView;
    this.sinFiltroConstraintLayout = sinFiltroConstraintLayout;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView5 = textView5;
    this.tipoSenderoSpinner = tipoSenderoSpinner;
    this.view3 = view3;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view handed to bind, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSenderosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container-generated layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent is passed only so the root's layout params come
    // from it, and attaching happens separately below if requested.
    View root = inflater.inflate(R.layout.fragment_senderos, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent: if attachToParent is true and parent is null, this
      // throws a NullPointerException.
      parent.addView(root);
    }
    // If a required view is absent, bind throws here, and by then the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSenderosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break out of this labeled block leaves id naming the
    // view that was not found. Example: if only textView14 is missing, all earlier checks pass, id
    // becomes R.id.textView14, and the throw reports that name.
    missingId: {
      id = R.id.buscarTitleTextView;
      // findChildViewById looks only below rootView, not at rootView itself. Its generic result is
      // cast on assignment, so a view of the wrong class raises a ClassCastException rather than a
      // break.
      TextView buscarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buscarTitleTextView == null) {
        break missingId;
      }

      id = R.id.closeFiltrosImageView;
      ImageView closeFiltrosImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeFiltrosImageView == null) {
        break missingId;
      }

      id = R.id.conFiltroConstraintLayout;
      ConstraintLayout conFiltroConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (conFiltroConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.dificultadSpinner;
      Spinner dificultadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dificultadSpinner == null) {
        break missingId;
      }

      id = R.id.filtroImageView;
      ImageView filtroImageView = ViewBindings.findChildViewById(rootView, id);
      if (filtroImageView == null) {
        break missingId;
      }

      id = R.id.guideline23;
      // Because this lookup uses the Guideline type, renaming the id or changing the element to
      // another class breaks binding for the whole layout.
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.mostrarFiltroTextView;
      TextView mostrarFiltroTextView = ViewBindings.findChildViewById(rootView, id);
      if (mostrarFiltroTextView == null) {
        break missingId;
      }

      id = R.id.mostrarFiltrosConstraintLayout;
      ConstraintLayout mostrarFiltrosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostrarFiltrosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nombreEditText;
      EditText nombreEditText = ViewBindings.findChildViewById(rootView, id);
      if (nombreEditText == null) {
        break missingId;
      }

      id = R.id.ordenarSpinner;
      Spinner ordenarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ordenarSpinner == null) {
        break missingId;
      }

      id = R.id.ordenarSpinner2;
      Spinner ordenarSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (ordenarSpinner2 == null) {
        break missingId;
      }

      id = R.id.senderosConstraintLayout;
      ConstraintLayout senderosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderosConstraintLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup never returns rootView;
      // a layout whose top element is not a NestedScrollView fails here with a ClassCastException.
      NestedScrollView senderosNestedScrollView = (NestedScrollView) rootView;

      id = R.id.senderosRecyclerView;
      RecyclerView senderosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (senderosRecyclerView == null) {
        break missingId;
      }

      id = R.id.sinFiltroConstraintLayout;
      ConstraintLayout sinFiltroConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sinFiltroConstraintLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tipoSenderoSpinner;
      Spinner tipoSenderoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tipoSenderoSpinner == null) {
        break missingId;
      }

      id = R.id.view3;
      // Any View subclass satisfies this check; only a missing id triggers the break.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Every variable here passed its null check, so the constructor receives a complete,
      // non-null set of views.
      return new FragmentSenderosBinding((NestedScrollView) rootView, buscarTitleTextView,
          closeFiltrosImageView, conFiltroConstraintLayout, constraintLayout5, dificultadSpinner,
          filtroImageView, guideline23, imageView13, imageView15, imageView8, mostrarFiltroTextView,
          mostrarFiltrosConstraintLayout, nombreEditText, ordenarSpinner, ordenarSpinner2,
          senderosConstraintLayout, senderosNestedScrollView, senderosRecyclerView,
          sinFiltroConstraintLayout, textView14, textView15, textView16, textView17, textView20,
          textView21, textView5, tipoSenderoSpinner, view3, view6, view7);
    }
    // Turns the numeric id left by the failed check into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: inflate and bind callers see it without declaring it, and it names only
    // the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
