/*
 * Binds the reservation confirmation layout to two buttons, an inner ConstraintLayout and four
 * text views for the title, date, hour and reservation text. inflate creates the layout without
 * attaching it, adds it to a parent when asked, and then calls bind. bind looks up the seven child
 * views in field order and either builds the binding or throws, naming the first id it could not
 * find. The resulting object only holds references and sets no text or listeners itself.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentReservationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmReservation;

  @NonNull
  public final Button buttonCancel;

  /**
   * A child found by id, distinct from rootView even though both are ConstraintLayouts, because
   * findChildViewById never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHour;

  @NonNull
  public final TextView textViewResrevation;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentReservationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmReservation, @NonNull Button buttonCancel,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textViewDate,
      @NonNull TextView textViewHour, @NonNull TextView textViewResrevation,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnConfirmReservation = btnConfirmReservation;
    this.buttonCancel = buttonCancel;
    this.constraintLayout2 = constraintLayout2;
    this.textViewDate = textViewDate;
    this.textViewHour = textViewHour;
    this.textViewResrevation = textViewResrevation;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while keeping
    // root equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reservation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // When the block is left, id holds the first missing id in the order below; for example, with
    // both button_cancel and textView_title absent, the message reports button_cancel.
    missingId: {
      id = R.id.btnConfirmReservation;
      Button btnConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReservation == null) {
        break missingId;
      }

      // The ids here mix spellings, such as btnConfirmReservation and button_cancel; each R.id
      // constant must match the layout's spelling exactly, while the field uses the camel-case
      // form.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_hour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      id = R.id.textView_resrevation;
      TextView textViewResrevation = ViewBindings.findChildViewById(rootView, id);
      if (textViewResrevation == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class fails with ClassCastException only after
      // all seven lookups succeed.
      return new FragmentReservationConfirmationBinding((ConstraintLayout) rootView,
          btnConfirmReservation, buttonCancel, constraintLayout2, textViewDate, textViewHour,
          textViewResrevation, textViewTitle);
    }
    // getResourceName gives the full package:id/name form, for example a name ending in
    // :id/textView_hour when the hour view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
