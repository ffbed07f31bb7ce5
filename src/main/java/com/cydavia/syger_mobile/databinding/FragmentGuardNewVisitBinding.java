/*
 * Gives typed access to the 38 views of the fragment_guard_new_visit layout, whose root is a
 * ScrollView. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each view by
 * its resource id in a fixed order and builds the binding only when every lookup succeeds. The
 * first missing id stops the process with a NullPointerException that names that resource. Once
 * built, the object holds no other state, and each field keeps pointing at the same view for the
 * binding's lifetime.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

import pl.utkala.searchablespinner.SearchableSpinner;

/**
 * Instances come only from bind, because the constructor is private. The static factories are the
 * only entry points, and getRoot fulfils the ViewBinding contract.
 */
public final class FragmentGuardNewVisitBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed root to
   * ScrollView, so this is the same object the caller inflated or supplied.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field here is final and is assigned once in the constructor from a lookup that
   * bind has already checked for null. Code using the binding can read these fields without null
   * checks, and each one refers to a view inside rootView.
   */
  @NonNull
  public final MaterialButton btnGenerarNotification;

  @NonNull
  public final MaterialButton btnGenerarVisitaSafeguard;

  @NonNull
  public final CheckBox checkboxPedestrian;

  @NonNull
  public final ConstraintLayout constraintLayoutAddIdentificationSafeguard;

  @NonNull
  public final ConstraintLayout constraintLayoutAddPlatesSafeguard;

  @NonNull
  public final ConstraintLayout constraintLayoutPedestrian;

  @NonNull
  public final ConstraintLayout containerSafeguardNewVisit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewPedestrian;

  @NonNull
  public final ImageView ivIdentificacion;

  @NonNull
  public final ImageView ivPlates;

  @NonNull
  public final LinearLayout linearLayoutOptionalFields;

  @NonNull
  public final LinearLayout linearLayoutPedestrian;

  @NonNull
  public final LinearLayout linearLayoutVehicleDetails1;

  @NonNull
  public final LinearLayout linearLayoutVehicleDetails2;

  @NonNull
  public final LinearLayout linearLayoutdebitMessages;

  @NonNull
  public final SearchableSpinner spinnerDomicilioResidentes;

  @NonNull
  public final TextInputEditText textInputEditTextMarbeteSafeguard;

  @NonNull
  public final TextInputEditText textInputEditTextPedestrian;

  @NonNull
  public final TextInputEditText textInputEditTextPlacasSafeguard;

  @NonNull
  public final TextInputEditText textInputEditTextResidente;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleColor;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleModel;

  @NonNull
  public final TextInputEditText textInputEditTextVehiclePassengers;

  @NonNull
  public final TextInputEditText textInputEditTextVehicleProvider;

  @NonNull
  public final TextInputEditText textInputEditTextVisitante;

  @NonNull
  public final TextInputLayout textInputLayoutMarbeteSafeguard;

  @NonNull
  public final TextInputLayout textInputLayoutPedestrian;

  @NonNull
  public final TextInputLayout textInputLayoutPlacasSafeguard;

  @NonNull
  public final TextInputLayout textInputLayoutResidente;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleColor;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleModel;

  @NonNull
  public final TextInputLayout textInputLayoutVehiclePassengers;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleProvider;

  @NonNull
  public final TextInputLayout textInputLayoutVisitante;

  @NonNull
  public final TextView textViewDebitMessage;

  @NonNull
  public final TextView tvComprobante;

  @NonNull
  public final TextView tvComprobantePlates;

  /**
   * Only bind calls this, passing the root and the 38 views in the same order the fields are
   * declared. To add a view, extend the parameter list, the assignments and the call in bind
   * together. Positional arguments of the same type, such as the nine TextInputEditText values in
   * a row, can be swapped without a compile error.
   */
  private FragmentGuardNewVisitBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGenerarNotification,
      @NonNull MaterialButton btnGenerarVisitaSafeguard, @NonNull CheckBox checkboxPedestrian,
      @NonNull ConstraintLayout constraintLayoutAddIdentificationSafeguard,
      @NonNull ConstraintLayout constraintLayoutAddPlatesSafeguard,
      @NonNull ConstraintLayout constraintLayoutPedestrian,
      @NonNull ConstraintLayout containerSafeguardNewVisit, @NonNull Guideline guideline,
      @NonNull ImageView imageViewPedestrian, @NonNull ImageView ivIdentificacion,
      @NonNull ImageView ivPlates, @NonNull LinearLayout linearLayoutOptionalFields,
      @NonNull LinearLayout linearLayoutPedestrian,
      @NonNull LinearLayout linearLayoutVehicleDetails1,
      @NonNull LinearLayout linearLayoutVehicleDetails2,
      @NonNull LinearLayout linearLayoutdebitMessages,
      @NonNull SearchableSpinner spinnerDomicilioResidentes,
      @NonNull TextInputEditText textInputEditTextMarbeteSafeguard,
      @NonNull TextInputEditText textInputEditTextPedestrian,
      @NonNull TextInputEditText textInputEditTextPlacasSafeguard,
      @NonNull TextInputEditText textInputEditTextResidente,
      @NonNull TextInputEditText textInputEditTextVehicleColor,
      @NonNull TextInputEditText textInputEditTextVehicleModel,
      @NonNull TextInputEditText textInputEditTextVehiclePassengers,
      @NonNull TextInputEditText textInputEditTextVehicleProvider,
      @NonNull TextInputEditText textInputEditTextVisitante,
      @NonNull TextInputLayout textInputLayoutMarbeteSafeguard,
      @NonNull TextInputLayout textInputLayoutPedestrian,
      @NonNull TextInputLayout textInputLayoutPlacasSafeguard,
      @NonNull TextInputLayout textInputLayoutResidente,
      @NonNull TextInputLayout textInputLayoutVehicleColor,
      @NonNull TextInputLayout textInputLayoutVehicleModel,
      @NonNull TextInputLayout textInputLayoutVehiclePassengers,
      @NonNull TextInputLayout textInputLayoutVehicleProvider,
      @NonNull TextInputLayout textInputLayoutVisitante,
      @NonNull TextView textViewDebitMessage, @NonNull TextView tvComprobante,
      @NonNull TextView tvComprobantePlates) {
    // Plain assignments with no checks, since all null checks happen in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.btnGenerarNotification = btnGenerarNotification;
    this.btnGenerarVisitaSafeguard = btnGenerarVisitaSafeguard;
    this.checkboxPedestrian = checkboxPedestrian;
    this.constraintLayoutAddIdentificationSafeguard = constraintLayoutAddIdentificationSafeguard;
    this.constraintLayoutAddPlatesSafeguard = constraintLayoutAddPlatesSafeguard;
    this.constraintLayoutPedestrian = constraintLayoutPedestrian;
    this.containerSafeguardNewVisit = containerSafeguardNewVisit;
    this.guideline = guideline;
    this.imageViewPedestrian = imageViewPedestrian;
    this.ivIdentificacion = ivIdentificacion;
    this.ivPlates = ivPlates;
    this.linearLayoutOptionalFields = linearLayoutOptionalFields;
    this.linearLayoutPedestrian = linearLayoutPedestrian;
    this.linearLayoutVehicleDetails1 = linearLayoutVehicleDetails1;
    this.linearLayoutVehicleDetails2 = linearLayoutVehicleDetails2;
    this.linearLayoutdebitMessages = linearLayoutdebitMessages;
    this.spinnerDomicilioResidentes = spinnerDomicilioResidentes;
    this.textInputEditTextMarbeteSafeguard = textInputEditTextMarbeteSafeguard;
    this.textInputEditTextPedestrian = textInputEditTextPedestrian;
    this.textInputEditTextPlacasSafeguard = textInputEditTextPlacasSafeguard;
    this.textInputEditTextResidente = textInputEditTextResidente;
    this.textInputEditTextVehicleColor = textInputEditTextVehicleColor;
    this.textInputEditTextVehicleModel = textInputEditTextVehicleModel;
    this.textInputEditTextVehiclePassengers = textInputEditTextVehiclePassengers;
    this.textInputEditTextVehicleProvider = textInputEditTextVehicleProvider;
    this.textInputEditTextVisitante = textInputEditTextVisitante;
    this.textInputLayoutMarbeteSafeguard = textInputLayoutMarbeteSafeguard;
    this.textInputLayoutPedestrian = textInputLayoutPedestrian;
    this.textInputLayoutPlacasSafeguard = textInputLayoutPlacasSafeguard;
    this.textInputLayoutResidente = textInputLayoutResidente;
    this.textInputLayoutVehicleColor = textInputLayoutVehicleColor;
    this.textInputLayoutVehicleModel = textInputLayoutVehicleModel;
    this.textInputLayoutVehiclePassengers = textInputLayoutVehiclePassengers;
    this.textInputLayoutVehicleProvider = textInputLayoutVehicleProvider;
    this.textInputLayoutVisitante = textInputLayoutVisitante;
    this.textViewDebitMessage = textViewDebitMessage;
    this.tvComprobante = tvComprobante;
    this.tvComprobantePlates = tvComprobantePlates;
  }

  /**
   * Returns the same ScrollView that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's XML layout parameters are not
   * resolved against any container and the view is left detached.
   */
  @NonNull
  public static FragmentGuardNewVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentGuardNewVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so that
    // the root gets layout parameters generated for that container.
    View root = inflater.inflate(R.layout.fragment_guard_new_visit, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this call throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view fails only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding, or throws. rootView must be
   * the root of this layout, because every id has to be found beneath it and the final step casts
   * it to ScrollView.
   */
  @NonNull
  public static FragmentGuardNewVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup leave with a single break. That break skips the
    // return, so control falls to the error code after the block with id still holding the failing
    // resource. Lookups run in field order, so if both checkboxPedestrian and tvComprobante were
    // missing, only checkboxPedestrian would be reported.
    missingId: {
      id = R.id.btnGenerarNotification;
      // findChildViewById returns null when no view with this id exists under the root. Its
      // generic result is cast to the variable's declared type, so a view of another class under
      // the same id fails here with ClassCastException rather than with the missing-id error.
      MaterialButton btnGenerarNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarNotification == null) {
        break missingId;
      }

      id = R.id.btnGenerarVisitaSafeguard;
      MaterialButton btnGenerarVisitaSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarVisitaSafeguard == null) {
        break missingId;
      }

      id = R.id.checkboxPedestrian;
      CheckBox checkboxPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPedestrian == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddIdentificationSafeguard;
      ConstraintLayout constraintLayoutAddIdentificationSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddIdentificationSafeguard == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddPlatesSafeguard;
      ConstraintLayout constraintLayoutAddPlatesSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddPlatesSafeguard == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPedestrian;
      ConstraintLayout constraintLayoutPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPedestrian == null) {
        break missingId;
      }

      // This resource id uses underscores while the field is camel case, so a failure here is
      // reported as container_safeguard_new_visit, not by the field name.
      id = R.id.container_safeguard_new_visit;
      ConstraintLayout containerSafeguardNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (containerSafeguardNewVisit == null) {
        break missingId;
      }

      // The Guideline only positions other views in its ConstraintLayout, but it is still
      // required, so removing it from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewPedestrian;
      ImageView imageViewPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPedestrian == null) {
        break missingId;
      }

      id = R.id.ivIdentificacion;
      ImageView ivIdentificacion = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentificacion == null) {
        break missingId;
      }

      id = R.id.ivPlates;
      ImageView ivPlates = ViewBindings.findChildViewById(rootView, id);
      if (ivPlates == null) {
        break missingId;
      }

      id = R.id.linearLayoutOptionalFields;
      LinearLayout linearLayoutOptionalFields = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionalFields == null) {
        break missingId;
      }

      id = R.id.linearLayoutPedestrian;
      LinearLayout linearLayoutPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPedestrian == null) {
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

      id = R.id.linearLayoutdebitMessages;
      LinearLayout linearLayoutdebitMessages = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutdebitMessages == null) {
        break missingId;
      }

      // Same naming split as the container: a missing spinner is reported as
      // spinner_domicilio_residentes. The variable's type is SearchableSpinner, so the layout must
      // declare that class under this id or the assignment cast fails.
      id = R.id.spinner_domicilio_residentes;
      SearchableSpinner spinnerDomicilioResidentes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDomicilioResidentes == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMarbeteSafeguard;
      TextInputEditText textInputEditTextMarbeteSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMarbeteSafeguard == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPedestrian;
      TextInputEditText textInputEditTextPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPedestrian == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPlacasSafeguard;
      TextInputEditText textInputEditTextPlacasSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPlacasSafeguard == null) {
        break missingId;
      }

      id = R.id.textInputEditTextResidente;
      TextInputEditText textInputEditTextResidente = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextResidente == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleColor;
      TextInputEditText textInputEditTextVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleColor == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleModel;
      TextInputEditText textInputEditTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleModel == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehiclePassengers;
      TextInputEditText textInputEditTextVehiclePassengers = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehiclePassengers == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVehicleProvider;
      TextInputEditText textInputEditTextVehicleProvider = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVehicleProvider == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVisitante;
      TextInputEditText textInputEditTextVisitante = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVisitante == null) {
        break missingId;
      }

      // The nine TextInputLayout lookups match the nine TextInputEditText lookups above name for
      // name, so each input has both its wrapper and its inner edit text bound.
      id = R.id.textInputLayoutMarbeteSafeguard;
      TextInputLayout textInputLayoutMarbeteSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMarbeteSafeguard == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPedestrian;
      TextInputLayout textInputLayoutPedestrian = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPedestrian == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPlacasSafeguard;
      TextInputLayout textInputLayoutPlacasSafeguard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPlacasSafeguard == null) {
        break missingId;
      }

      id = R.id.textInputLayoutResidente;
      TextInputLayout textInputLayoutResidente = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutResidente == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleColor;
      TextInputLayout textInputLayoutVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleColor == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleModel;
      TextInputLayout textInputLayoutVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleModel == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehiclePassengers;
      TextInputLayout textInputLayoutVehiclePassengers = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehiclePassengers == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVehicleProvider;
      TextInputLayout textInputLayoutVehicleProvider = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleProvider == null) {
        break missingId;
      }

      id = R.id.textInputLayoutVisitante;
      TextInputLayout textInputLayoutVisitante = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVisitante == null) {
        break missingId;
      }

      // If missing, this is reported as textView_debitMessage. The field drops the underscore and
      // capitalizes the next letter.
      id = R.id.textView_debitMessage;
      TextView textViewDebitMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebitMessage == null) {
        break missingId;
      }

      id = R.id.tvComprobante;
      TextView tvComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvComprobante == null) {
        break missingId;
      }

      id = R.id.tvComprobantePlates;
      TextView tvComprobantePlates = ViewBindings.findChildViewById(rootView, id);
      if (tvComprobantePlates == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast assumes the layout's root element is
      // a ScrollView and throws ClassCastException if that root type changes.
      return new FragmentGuardNewVisitBinding((ScrollView) rootView, btnGenerarNotification,
          btnGenerarVisitaSafeguard, checkboxPedestrian,
          constraintLayoutAddIdentificationSafeguard, constraintLayoutAddPlatesSafeguard,
          constraintLayoutPedestrian, containerSafeguardNewVisit, guideline, imageViewPedestrian,
          ivIdentificacion, ivPlates, linearLayoutOptionalFields, linearLayoutPedestrian,
          linearLayoutVehicleDetails1, linearLayoutVehicleDetails2, linearLayoutdebitMessages,
          spinnerDomicilioResidentes, textInputEditTextMarbeteSafeguard,
          textInputEditTextPedestrian, textInputEditTextPlacasSafeguard,
          textInputEditTextResidente, textInputEditTextVehicleColor, textInputEditTextVehicleModel,
          textInputEditTextVehiclePassengers, textInputEditTextVehicleProvider,
          textInputEditTextVisitante, textInputLayoutMarbeteSafeguard, textInputLayoutPedestrian,
          textInputLayoutPlacasSafeguard, textInputLayoutResidente, textInputLayoutVehicleColor,
          textInputLayoutVehicleModel, textInputLayoutVehiclePassengers,
          textInputLayoutVehicleProvider, textInputLayoutVisitante, textViewDebitMessage,
          tvComprobante, tvComprobantePlates);
    }
    // getResourceName turns the numeric id into package:type/entry form. For a missing
    // tvComprobantePlates, the message therefore ends in id/tvComprobantePlates rather than an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, in line with the @NonNull
    // return type, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
