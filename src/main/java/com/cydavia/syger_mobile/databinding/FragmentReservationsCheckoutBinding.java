/*
 * Binds the views of the fragment_reservations_checkout layout, including an editable text field,
 * two buttons and several labels, to typed final fields. Both inflate overloads inflate the layout
 * detached, attach it to parent only when asked, and hand the root to bind. bind finds twelve
 * child views by id in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first absent id, and it casts the root to
 * ConstraintLayout without a type check.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentReservationsCheckoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmReservation;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayoutDatePicker;

  /**
   * The binding keeps the view, not its contents, so any text typed into it must be read from this
   * field at the time it is needed.
   */
  @NonNull
  public final EditText editTextObservaciones;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textViewCosto;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHour;

  @NonNull
  public final TextView textViewObservaciones;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvVisitDate;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentReservationsCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmReservation, @NonNull Button buttonCancel,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayoutDatePicker,
      @NonNull EditText editTextObservaciones, @NonNull ImageView imageView2,
      @NonNull TextView textViewCosto, @NonNull TextView textViewDate, @NonNull TextView textViewHour,
      @NonNull TextView textViewObservaciones, @NonNull TextView textViewTitle,
      @NonNull TextView tvVisitDate) {
    this.rootView = rootView;
    this.btnConfirmReservation = btnConfirmReservation;
    this.buttonCancel = buttonCancel;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayoutDatePicker = constraintLayoutDatePicker;
    this.editTextObservaciones = editTextObservaciones;
    this.imageView2 = imageView2;
    this.textViewCosto = textViewCosto;
    this.textViewDate = textViewDate;
    this.textViewHour = textViewHour;
    this.textViewObservaciones = textViewObservaciones;
    this.textViewTitle = textViewTitle;
    this.tvVisitDate = tvVisitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params;
    // attaching, if asked for, happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_reservations_checkout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path; success returns from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnConfirmReservation;
      Button btnConfirmReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReservation == null) {
        break missingId;
      }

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

      id = R.id.constraintLayout_datePicker;
      ConstraintLayout constraintLayoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDatePicker == null) {
        break missingId;
      }

      // A view with this id that is not an EditText fails the assignment with ClassCastException
      // rather than breaking to the error path.
      id = R.id.editText_observaciones;
      EditText editTextObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (editTextObservaciones == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView_costo;
      TextView textViewCosto = ViewBindings.findChildViewById(rootView, id);
      if (textViewCosto == null) {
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

      id = R.id.textView_observaciones;
      TextView textViewObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (textViewObservaciones == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast of rootView throws if the root is
      // not a ConstraintLayout.
      return new FragmentReservationsCheckoutBinding((ConstraintLayout) rootView,
          btnConfirmReservation, buttonCancel, constraintLayout2, constraintLayoutDatePicker,
          editTextObservaciones, imageView2, textViewCosto, textViewDate, textViewHour,
          textViewObservaciones, textViewTitle, tvVisitDate);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // for example com.cydavia.syger_mobile:id/textView_costo when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
