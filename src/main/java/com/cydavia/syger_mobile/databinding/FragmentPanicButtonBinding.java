/*
 * Inflates the fragment_panic_button layout and holds its root ConstraintLayout plus eight views
 * found inside it: two MaterialButtons, two ImageViews, two ProgressBars and two TextViews. The
 * inflate methods create the view tree and pass it to bind. bind looks the views up by ID in
 * declaration order, stops at the first one missing, and throws with that ID's name. When every
 * view is found, it builds a holder whose fields are all non-null and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class FragmentPanicButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmergencyContacts;

  @NonNull
  public final MaterialButton btnMyInvitations;

  /**
   * Typed as ImageView despite the btn prefix, so callers get only ImageView and View methods on
   * it.
   */
  @NonNull
  public final ImageView btnPanicButton;

  @NonNull
  public final ImageView btnPanicButtonC4;

  /**
   * Both ProgressBars are required, and bind fails if either ID is absent from the layout.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ProgressBar progressCircularC4;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescription2;

  private FragmentPanicButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmergencyContacts, @NonNull MaterialButton btnMyInvitations,
      @NonNull ImageView btnPanicButton, @NonNull ImageView btnPanicButtonC4,
      @NonNull ProgressBar progressCircular, @NonNull ProgressBar progressCircularC4,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDescription2) {
    this.rootView = rootView;
    this.btnEmergencyContacts = btnEmergencyContacts;
    this.btnMyInvitations = btnMyInvitations;
    this.btnPanicButton = btnPanicButton;
    this.btnPanicButtonC4 = btnPanicButtonC4;
    this.progressCircular = progressCircular;
    this.progressCircularC4 = progressCircularC4;
    this.textViewDescription = textViewDescription;
    this.textViewDescription2 = textViewDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanicButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanicButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent while leaving attachment to the flag below. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_panic_button, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root is already added to parent if bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanicButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If both MaterialButtons and both ImageViews are found but R.id.progress_circular is not, the
    // block exits with id set to that ID, and the three later lookups never run.
    missingId: {
      MaterialButton btnEmergencyContacts = ViewBindings.findChildViewById(rootView, id = R.id.btn_emergencyContacts);
      if (btnEmergencyContacts == null) {
        break missingId;
      }

      MaterialButton btnMyInvitations = ViewBindings.findChildViewById(rootView, id = R.id.btn_myInvitations);
      if (btnMyInvitations == null) {
        break missingId;
      }

      ImageView btnPanicButton = ViewBindings.findChildViewById(rootView, id = R.id.btn_panicButton);
      if (btnPanicButton == null) {
        break missingId;
      }

      ImageView btnPanicButtonC4 = ViewBindings.findChildViewById(rootView, id = R.id.btn_panicButtonC4);
      if (btnPanicButtonC4 == null) {
        break missingId;
      }

      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id = R.id.progress_circular);
      if (progressCircular == null) {
        break missingId;
      }

      ProgressBar progressCircularC4 = ViewBindings.findChildViewById(rootView, id = R.id.progress_circularC4);
      if (progressCircularC4 == null) {
        break missingId;
      }

      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id = R.id.textView_description);
      if (textViewDescription == null) {
        break missingId;
      }

      TextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id = R.id.textView_description2);
      if (textViewDescription2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPanicButtonBinding((ConstraintLayout) rootView, btnEmergencyContacts,
          btnMyInvitations, btnPanicButton, btnPanicButtonC4, progressCircular, progressCircularC4,
          textViewDescription, textViewDescription2);
    }
    // getResourceName gives the package:type/name form of the ID that broke the block, so the
    // message names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
