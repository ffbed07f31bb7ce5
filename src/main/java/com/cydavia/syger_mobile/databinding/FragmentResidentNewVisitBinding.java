/*
 * Gives typed, non-null access to the views of the fragment_resident_new_visit layout: its
 * ConstraintLayout root and 22 child widgets, among them a button, a spinner, five
 * TextInputEditText and five TextInputLayout fields, and four text views. Both inflate overloads
 * inflate the layout without attaching it, add it to a parent only when asked, and then hand the
 * root to bind. bind looks up every required ID under that root in a fixed order. It calls the
 * private constructor only once all of them are found, so callers get either a fully filled
 * binding or an exception, never a partial one.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * Instances can only come from bind, as the constructor is private; all fields are final, so a
 * binding keeps referring to the views found when it was made.
 */
public final class FragmentResidentNewVisitBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerarVisitaResidente;

  @NonNull
  public final ConstraintLayout constraintLayoutVigencia;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayoutVehicleDetails1;

  @NonNull
  public final LinearLayout linearLayoutVehicleDetails2;

  @NonNull
  public final LinearLayout linearLayoutVisitValidity;

  @NonNull
  public final Spinner spinnerAddNewVisit;

  /**
   * The edit texts and the TextInputLayouts share suffixes (Color, Matricula, Model, Supplier,
   * VisitName) but are found by separate IDs, so each is its own reference and a missing one fails
   * on its own lookup.
   */
  @NonNull
  public final TextInputEditText textInputEditTextVehicleColor;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleMatricula;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleModel;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleSupplier;

  @NonNull
  public final TextInputEditText textInputEditTextVisitName;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleColor;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleMatricula;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleModel;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleSupplier;

  @NonNull
  public final TextInputLayout textInputLayoutVisitName;

  @NonNull
  public final TextView tvFechaVigencia;

  @NonNull
  public final TextView tvObligatorioFecha;

  @NonNull
  public final TextView tvObligatorioVigencia;

  @NonNull
  public final TextView tvVisitDate;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind; since
   * several share a type, such as the five TextInputEditText ones, a swapped argument at the call
   * in bind would still compile and bind the wrong widget.
   */
  private FragmentResidentNewVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerarVisitaResidente, @NonNull ConstraintLayout constraintLayoutVigencia,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayoutVehicleDetails1,
      @NonNull LinearLayout linearLayoutVehicleDetails2,
      @NonNull LinearLayout linearLayoutVisitValidity, @NonNull Spinner spinnerAddNewVisit,
      @NonNull TextInputEditText textInputEditTextVehicleColor,
      @NonNull TextInputEditText textInputEditTextVehicleMatricula,
      @NonNull TextInputEditText textInputEditTextVehicleModel,
      @NonNull TextInputEditText textInputEditTextVehicleSupplier,
      @NonNull TextInputEditText textInputEditTextVisitName,
      @NonNull TextInputLayout textInputLayoutVehicleColor,
      @NonNull TextInputLayout textInputLayoutVehicleMatricula,
      @NonNull TextInputLayout textInputLayoutVehicleModel,
      @NonNull TextInputLayout textInputLayoutVehicleSupplier,
      @NonNull TextInputLayout textInputLayoutVisitName, @NonNull TextView tvFechaVigencia,
      @NonNull TextView tvObligatorioFecha, @NonNull TextView tvObligatorioVigencia,
      @NonNull TextView tvVisitDate) {
    this.rootView = rootView;
    this.btnGenerarVisitaResidente = btnGenerarVisitaResidente;
    this.constraintLayoutVigencia = constraintLayoutVigencia;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayoutVehicleDetails1 = linearLayoutVehicleDetails1;
    this.linearLayoutVehicleDetails2 = linearLayoutVehicleDetails2;
    this.linearLayoutVisitValidity = linearLayoutVisitValidity;
    this.spinnerAddNewVisit = spinnerAddNewVisit;
    this.textInputEditTextVehicleColor = textInputEditTextVehicleColor;
    this.textInputEditTextVehicleMatricula = textInputEditTextVehicleMatricula;
    this.textInputEditTextVehicleModel = textInputEditTextVehicleModel;
    this.textInputEditTextVehicleSupplier = textInputEditTextVehicleSupplier;
    this.textInputEditTextVisitName = textInputEditTextVisitName;
    this.textInputLayoutVehicleColor = textInputLayoutVehicleColor;
    this.textInputLayoutVehicleMatricula = textInputLayoutVehicleMatricula;
    this.textInputLayoutVehicleModel = textInputLayoutVehicleModel;
    this.textInputLayoutVehicleSupplier = textInputLayoutVehicleSupplier;
    this.textInputLayoutVisitName = textInputLayoutVisitName;
    this.tvFechaVigencia = tvFechaVigencia;
    this.tvObligatorioFecha = tvObligatorioFecha;
    this.tvObligatorioVigencia = tvObligatorioVigencia;
    this.tvVisitDate = tvVisitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own inflated root, not the parent given to inflate, because inflation
    // never attaches through the inflater.
    return rootView;
  }

  @NonNull
  public static FragmentResidentNewVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and stays
    // detached; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidentNewVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument the inflater returns the layout root itself, and parent,
    // when not null, only supplies layout parameters; attaching by hand afterwards keeps bind
    // working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_resident_new_visit, parent, false);
    // A true flag needs a non-null parent: with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent before bind runs, so if bind throws, the inflated view
    // stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentResidentNewVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and the first absent view ends the block, so with both imageView2
    // and tvVisitDate missing only imageView2 is reported.
    missingId: {
      id = R.id.btnGenerarVisitaResidente;
      // findChildViewById searches under rootView and its result takes the type of the variable it
      // is assigned to, so a view with this ID but another class fails with ClassCastException
      // here instead of returning null.
      Button btnGenerarVisitaResidente = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarVisitaResidente == null) {
        break missingId;
      }

      // The layout ID keeps its underscore, constraintLayout_vigencia, while the field is camel
      // case; renaming the ID in the layout means changing this R.id name, not the field.
      id = R.id.constraintLayout_vigencia;
      ConstraintLayout constraintLayoutVigencia = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutVigencia == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutVehicleDetails1;
      LinearLayout linearLayoutVehicleDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVehicleDetails1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutVehicleDetails2;
      LinearLayout linearLayoutVehicleDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVehicleDetails2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutVisitValidity;
      LinearLayout linearLayoutVisitValidity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVisitValidity == null) {
        break missingId;
      }

      id = R.id.spinnerAddNewVisit;
      Spinner spinnerAddNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddNewVisit == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleColor;
      TextInputEditText textInputEditTextVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleColor == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleMatricula;
      TextInputEditText textInputEditTextVehicleMatricula = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleMatricula == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleModel;
      TextInputEditText textInputEditTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleModel == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleSupplier;
      TextInputEditText textInputEditTextVehicleSupplier = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleSupplier == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVisitName;
      TextInputEditText textInputEditTextVisitName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVisitName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleColor;
      TextInputLayout textInputLayoutVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleColor == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleMatricula;
      TextInputLayout textInputLayoutVehicleMatricula = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleMatricula == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleModel;
      TextInputLayout textInputLayoutVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleModel == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleSupplier;
      TextInputLayout textInputLayoutVehicleSupplier = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleSupplier == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVisitName;
      TextInputLayout textInputLayoutVisitName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVisitName == null) {
        break missingId;
      }

      id = R.id.tvFechaVigencia;
      TextView tvFechaVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaVigencia == null) {
        break missingId;
      }

      id = R.id.tvObligatorioFecha;
      TextView tvObligatorioFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvObligatorioFecha == null) {
        break missingId;
      }

      id = R.id.tvObligatorioVigencia;
      TextView tvObligatorioVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvObligatorioVigencia == null) {
        break missingId;
      }

      id = R.id.tvVisitDate;
      TextView tvVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all 22 lookups have passed.
      return new FragmentResidentNewVisitBinding((ConstraintLayout) rootView,
          btnGenerarVisitaResidente, constraintLayoutVigencia, imageView2, imageView3,
          linearLayoutVehicleDetails1, linearLayoutVehicleDetails2, linearLayoutVisitValidity,
          spinnerAddNewVisit, textInputEditTextVehicleColor, textInputEditTextVehicleMatricula,
          textInputEditTextVehicleModel, textInputEditTextVehicleSupplier, textInputEditTextVisitName,
          textInputLayoutVehicleColor, textInputLayoutVehicleMatricula, textInputLayoutVehicleModel,
          textInputLayoutVehicleSupplier, textInputLayoutVisitName, tvFechaVigencia,
          tvObligatorioFecha, tvObligatorioVigencia, tvVisitDate);
    }
    // id still holds the constant of the view that failed, and getResourceName turns it into
    // package:type/entry form, so a missing tvVisitDate yields a message ending in id/tvVisitDate;
    // an ID the resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
