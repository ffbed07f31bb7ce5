/*
 * Binds the activity_boton_panico layout, keeping typed references to its image views, progress
 * bars, text views and toolbar under a ConstraintLayout root. Callers get an instance from either
 * inflate overload or from bind on an existing view. Every path ends in bind, which requires all
 * seven child IDs to be present before it constructs the binding.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class ActivityBotonPanicoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so for an inflated binding it is the
   * layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPanicButton;

  @NonNull
  public final ImageView btnPanicButtonC4;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ProgressBar progressCircularC4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewDescription2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBotonPanicoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPanicButton, @NonNull ImageView btnPanicButtonC4,
      @NonNull ProgressBar progressCircular, @NonNull ProgressBar progressCircularC4,
      @NonNull TextView textView6, @NonNull TextView textViewDescription2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPanicButton = btnPanicButton;
    this.btnPanicButtonC4 = btnPanicButtonC4;
    this.progressCircular = progressCircular;
    this.progressCircularC4 = progressCircularC4;
    this.textView6 = textView6;
    this.textViewDescription2 = textViewDescription2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotonPanicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotonPanicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching is done by addView only when
    // attachToParent is set, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_boton_panico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotonPanicoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Lookups run in a fixed order, and the first
    // one to return null jumps past the constructor with id still holding that view's ID. For
    // example, a layout lacking progress_circular fails there even if later views are also
    // missing.
    missingId: {
      id = R.id.btn_panicButton;
      ImageView btnPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (btnPanicButton == null) {
        break missingId;
      }

      id = R.id.btn_panicButtonC4;
      ImageView btnPanicButtonC4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPanicButtonC4 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.progress_circularC4;
      ProgressBar progressCircularC4 = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularC4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView_description2;
      TextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if the layout's root is not
      // a ConstraintLayout.
      return new ActivityBotonPanicoBinding((ConstraintLayout) rootView, btnPanicButton,
          btnPanicButtonC4, progressCircular, progressCircularC4, textView6, textViewDescription2,
          toolbar);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
