/*
 * Wraps the views of the pdf_view layout in typed fields, built either through inflate or directly
 * through bind. bind checks the children in a fixed order, throws a NullPointerException naming
 * the first absent id, and constructs an instance only when all of them are present.
 * pdfContraintLayout is the one field that is not looked up: it is the root view itself, so it and
 * getRoot() refer to the same object.
 */
package com.velvenex.isquadmontanismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.velvenex.isquadmontanismo.R;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePdfImageView;

  @NonNull
  public final PDFView pdfContainerView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout pdfContraintLayout;

  @NonNull
  public final ConstraintLayout pdfTitleContraintLayout;

  @NonNull
  public final TextView pdfTitleTextView;

  private PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closePdfImageView,
      @NonNull PDFView pdfContainerView, @NonNull ConstraintLayout pdfContraintLayout,
      @NonNull ConstraintLayout pdfTitleContraintLayout, @NonNull TextView pdfTitleTextView) {
    this.rootView = rootView;
    this.closePdfImageView = closePdfImageView;
    this.pdfContainerView = pdfContainerView;
    this.pdfContraintLayout = pdfContraintLayout;
    this.pdfTitleContraintLayout = pdfTitleContraintLayout;
    this.pdfTitleTextView = pdfTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the layout root that bind
    // expects, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.pdf_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closePdfImageView;
      ImageView closePdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (closePdfImageView == null) {
        break missingId;
      }

      id = R.id.pdfContainerView;
      PDFView pdfContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainerView == null) {
        break missingId;
      }

      // No lookup or null check is done here; a root that is not a ConstraintLayout throws
      // ClassCastException at this line, before pdfTitleContraintLayout and pdfTitleTextView are
      // checked.
      ConstraintLayout pdfContraintLayout = (ConstraintLayout) rootView;

      id = R.id.pdfTitleContraintLayout;
      ConstraintLayout pdfTitleContraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleContraintLayout == null) {
        break missingId;
      }

      id = R.id.pdfTitleTextView;
      TextView pdfTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleTextView == null) {
        break missingId;
      }

      return new PdfViewBinding((ConstraintLayout) rootView, closePdfImageView, pdfContainerView,
          pdfContraintLayout, pdfTitleContraintLayout, pdfTitleTextView);
    }
    // The id left over from the failed step becomes a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
