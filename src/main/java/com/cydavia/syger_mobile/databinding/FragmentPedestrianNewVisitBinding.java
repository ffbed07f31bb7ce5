/*
 * Binds the pedestrian-visit form layout to typed fields, one for each view id it needs: a button,
 * a spinner, five text inputs with their input layouts, the validity-date text views, and the
 * layouts and images around them. Callers either use inflate, which builds the layout and then
 * hands its root to bind, or call bind directly on a view tree they already have. bind looks up
 * each id under the root in a fixed order and throws at the first one it cannot find, so an
 * instance exists only when all twenty-two child views were found. All fields are final and set
 * once in the private constructor, so every reader of one binding shares the same view objects.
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

public final class FragmentPedestrianNewVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View, so callers can use layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerarVisitaPeatonal;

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
   * Private, so bind is the only way to build an instance; the constructor receives views that
   * bind has already checked for null and only stores them, in the same order as the field list.
   */
  private FragmentPedestrianNewVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerarVisitaPeatonal,
      @NonNull ConstraintLayout constraintLayoutVigencia, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayoutVehicleDetails1,
      @NonNull LinearLayout linearLayoutVehicleDetails2, @NonNull LinearLayout linearLayoutVisitValidity,
      @NonNull Spinner spinnerAddNewVisit,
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
    this.btnGenerarVisitaPeatonal = btnGenerarVisitaPeatonal;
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

  /**
   * Returns the same object that was passed to bind or created by inflate, not a copy, so
   * attaching it to a container or returning it from a fragment moves these bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedestrianNewVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent; LayoutInflater then
    // does not turn the root's layout_ attributes into layout params until the view is later added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedestrianNewVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater would
    // return the parent instead of the inflated layout and bind would search the wrong view;
    // passing parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_pedestrian_new_visit, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // the view is added before bind runs, so if bind then fails the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedestrianNewVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the
    // exception code, with id still holding the id that was just tried; reaching the return means
    // every lookup succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // for example, with both btnGenerarVisitaPeatonal and tvVisitDate absent, the message names
      // btnGenerarVisitaPeatonal.
      id = R.id.btnGenerarVisitaPeatonal;
      // findChildViewById searches only below rootView, never rootView itself, and its generic
      // result is cast to Button at this assignment, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      Button btnGenerarVisitaPeatonal = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarVisitaPeatonal == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's underscore while the field is camel-cased; renaming
      // the id in the layout means changing this constant to match.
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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every lookup and then fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentPedestrianNewVisitBinding((ConstraintLayout) rootView,
          btnGenerarVisitaPeatonal, constraintLayoutVigencia, imageView2, imageView3,
          linearLayoutVehicleDetails1, linearLayoutVehicleDetails2, linearLayoutVisitValidity,
          spinnerAddNewVisit, textInputEditTextVehicleColor, textInputEditTextVehicleMatricula,
          textInputEditTextVehicleModel, textInputEditTextVehicleSupplier,
          textInputEditTextVisitName, textInputLayoutVehicleColor, textInputLayoutVehicleMatricula,
          textInputLayoutVehicleModel, textInputLayoutVehicleSupplier, textInputLayoutVisitName,
          tvFechaVigencia, tvObligatorioFecha, tvObligatorioVigencia, tvVisitDate);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing tvVisitDate yields a name ending in :id/tvVisitDate. The local may share
    // the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it and a caller meets it only at run time,
    // with the resource name as its only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
