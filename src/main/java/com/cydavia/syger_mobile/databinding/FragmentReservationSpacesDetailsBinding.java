/*
 * Binds the views of the fragment_reservation_spaces_details layout to typed final fields, so
 * callers reach its buttons, lists and labels without their own id lookups. A caller either uses
 * an inflate overload, which inflates the layout and then calls bind, or passes an already
 * inflated root straight to bind. bind looks up eleven child views by id in a fixed order and
 * builds the binding only when every one is found. The first absent id stops the search and is
 * reported in a NullPointerException, and the root is cast to ConstraintLayout without a type
 * check.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the views found when it was
 * built, even if the tree later changes.
 */
public final class FragmentReservationSpacesDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the public fields below are views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReservar;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ConstraintLayout constraintLayoutDatePicker;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RadioGroup radioGroupHours;

  @NonNull
  public final RecyclerView recyclerHours;

  @NonNull
  public final RecyclerView recyclerReservations;

  @NonNull
  public final TextView textViewHorarios;

  @NonNull
  public final TextView textViewReservations;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvVisitDate;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after checking it is non-null.
   */
  private FragmentReservationSpacesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReservar, @NonNull Button buttonCancel,
      @NonNull ConstraintLayout constraintLayoutDatePicker, @NonNull ImageView imageView2,
      @NonNull RadioGroup radioGroupHours, @NonNull RecyclerView recyclerHours,
      @NonNull RecyclerView recyclerReservations, @NonNull TextView textViewHorarios,
      @NonNull TextView textViewReservations, @NonNull TextView textViewTitle,
      @NonNull TextView tvVisitDate) {
    this.rootView = rootView;
    this.btnReservar = btnReservar;
    this.buttonCancel = buttonCancel;
    this.constraintLayoutDatePicker = constraintLayoutDatePicker;
    this.imageView2 = imageView2;
    this.radioGroupHours = radioGroupHours;
    this.recyclerHours = recyclerHours;
    this.recyclerReservations = recyclerReservations;
    this.textViewHorarios = textViewHorarios;
    this.textViewReservations = textViewReservations;
    this.textViewTitle = textViewTitle;
    this.tvVisitDate = tvVisitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSpacesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSpacesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_reservation_spaces_details, parent, false);
    // When this is true parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSpacesDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent only the first is named; with
    // both btnReservar and tvVisitDate gone, the message names btnReservar.
    missingId: {
      id = R.id.btnReservar;
      Button btnReservar = ViewBindings.findChildViewById(rootView, id);
      if (btnReservar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout_datePicker;
      ConstraintLayout constraintLayoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDatePicker == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.radioGroup_hours;
      RadioGroup radioGroupHours = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHours == null) {
        break missingId;
      }

      id = R.id.recycler_hours;
      RecyclerView recyclerHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHours == null) {
        break missingId;
      }

      id = R.id.recycler_reservations;
      RecyclerView recyclerReservations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReservations == null) {
        break missingId;
      }

      id = R.id.textView_horarios;
      TextView textViewHorarios = ViewBindings.findChildViewById(rootView, id);
      if (textViewHorarios == null) {
        break missingId;
      }

      id = R.id.textView_reservations;
      TextView textViewReservations = ViewBindings.findChildViewById(rootView, id);
      if (textViewReservations == null) {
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

      // Reached only when all eleven lookups returned non-null; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentReservationSpacesDetailsBinding((ConstraintLayout) rootView, btnReservar,
          buttonCancel, constraintLayoutDatePicker, imageView2, radioGroupHours, recyclerHours,
          recyclerReservations, textViewHorarios, textViewReservations, textViewTitle, tvVisitDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name such as
    // "com.cydavia.syger_mobile:id/tvVisitDate" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
