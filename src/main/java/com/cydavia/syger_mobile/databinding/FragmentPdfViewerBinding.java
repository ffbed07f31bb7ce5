/*
 * Inflates the fragment_pdf_viewer layout and holds its root ConstraintLayout, a PDFView and a
 * ProgressBar. Both inflate methods create the view tree and pass it to bind. bind finds the two
 * views by ID in order. It either builds the holder or throws, naming the first missing ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.cydavia.syger_mobile.R;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBarPdfViewer;

  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBarPdfViewer) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBarPdfViewer = progressBarPdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching depends on the flag below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // findChildViewById returns the type the variable expects, so a view under R.id.pdfView that
      // is not a PDFView fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id = R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      // Checked only after pdfView was found, so if both are absent, the exception names
      // R.id.pdfView.
      ProgressBar progressBarPdfViewer = ViewBindings.findChildViewById(rootView, id = R.id.progressBar_pdf_viewer);
      if (progressBarPdfViewer == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, pdfView, progressBarPdfViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
