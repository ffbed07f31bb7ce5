/*
 * Inflates or wraps the my_reservations_item_view layout and exposes a button, a guideline, three
 * text views and a plain view as final fields. Field names are camel-case forms of the underscore
 * ids, so R.id.textView_reservationDate becomes textViewReservationDate. Both inflate overloads
 * pass the root to bind, which must find all six ids before the private constructor runs.
 * Otherwise it throws, naming the first id not found.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class MyReservationsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonMyReservations;

  /**
   * The guideline is bound like any other view, so removing it from the layout makes bind throw
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textViewPending;

  @NonNull
  public final TextView textViewReservationDate;

  @NonNull
  public final TextView textViewReservationName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private MyReservationsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMyReservations, @NonNull Guideline guideline4,
      @NonNull TextView textViewPending, @NonNull TextView textViewReservationDate,
      @NonNull TextView textViewReservationName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.buttonMyReservations = buttonMyReservations;
    this.guideline4 = guideline4;
    this.textViewPending = textViewPending;
    this.textViewReservationDate = textViewReservationDate;
    this.textViewReservationName = textViewReservationName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReservationsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReservationsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.my_reservations_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReservationsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failed id. If view_status
    // alone is missing, five lookups succeed and the error names view_status.
    missingId: {
      id = R.id.button_myReservations;
      MaterialButton buttonMyReservations = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyReservations == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.textView_pending;
      TextView textViewPending = ViewBindings.findChildViewById(rootView, id);
      if (textViewPending == null) {
        break missingId;
      }

      id = R.id.textView_reservationDate;
      TextView textViewReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservationDate == null) {
        break missingId;
      }

      id = R.id.textView_reservationName;
      TextView textViewReservationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservationName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MyReservationsItemViewBinding((ConstraintLayout) rootView, buttonMyReservations,
          guideline4, textViewPending, textViewReservationDate, textViewReservationName,
          viewStatus);
    }
    // Turns the numeric id of the missing view into its resource name so the message identifies
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
