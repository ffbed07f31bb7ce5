/*
 * Inflates or wraps the reservation_space_hours_item layout and exposes its radio button and hour
 * text view as final fields. The underscore ids radioButton_time and textView_hour map to the
 * camel-case fields radioButtonTime and textViewHour. Both inflate overloads end in bind, which
 * builds the object only if both views are found and otherwise throws, naming the missing one.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydavia.syger_mobile.R;

public final class ReservationSpaceHoursItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialRadioButton, so callers get its checked-state methods without a cast.
   */
  @NonNull
  public final MaterialRadioButton radioButtonTime;

  @NonNull
  public final TextView textViewHour;

  private ReservationSpaceHoursItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton radioButtonTime, @NonNull TextView textViewHour) {
    this.rootView = rootView;
    this.radioButtonTime = radioButtonTime;
    this.textViewHour = textViewHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationSpaceHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationSpaceHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.reservation_space_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationSpaceHoursItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If radioButton_time is missing, textView_hour is never searched and the message names
    // radioButton_time.
    missingId: {
      id = R.id.radioButton_time;
      MaterialRadioButton radioButtonTime = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTime == null) {
        break missingId;
      }

      id = R.id.textView_hour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ReservationSpaceHoursItemBinding((ConstraintLayout) rootView, radioButtonTime,
          textViewHour);
    }
    // The numeric id left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
