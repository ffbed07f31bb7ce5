/*
 * Gives typed access to eleven views of the first payment form: a continue button, a ScrollView,
 * an inner ConstraintLayout, a spinner, five text inputs and two TextInputLayouts. The form is
 * built by inflate or found on an existing view by bind. bind returns only after every id
 * resolves, so each field is non-null; otherwise it throws with the first missing id's name.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydavia.syger_mobile.R;

/**
 * Implements ViewBinding, so code that only needs the root can use getRoot without knowing this
 * class.
 */
public final class FragmentAddPaymentOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinueToSecondFragment;

  /**
   * A ScrollView bound from the id cl_item_1; the same id name is a LinearLayout in
   * FragmentAddPaymentThreeBinding, so the Java type depends on which layout is bound.
   */
  @NonNull
  public final ScrollView clItem1;

  /**
   * A ConstraintLayout found by id below the root, distinct from the root ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAddPayment;

  @NonNull
  public final Spinner spinnerFormaPago;

  /**
   * The field keeps the spelling textInputEditTexObservaciones because it follows the view id
   * R.id.textInputEditTexObservaciones that bind looks up.
   */
  @NonNull
  public final TextInputEditText textInputEditTexObservaciones;

  @NonNull
  public final TextInputEditText textInputEditTextDeposito;

  @NonNull
  public final TextInputEditText textInputEditTextFolio;

  @NonNull
  public final TextInputEditText textInputEditTextMonedero;

  @NonNull
  public final TextInputEditText textInputEditTextMonto;

  @NonNull
  public final TextInputLayout textInputLayoutMonedero;

  @NonNull
  public final TextInputLayout textInputLayoutMonto;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null, in the order
   * of these parameters.
   */
  private FragmentAddPaymentOneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinueToSecondFragment, @NonNull ScrollView clItem1, @NonNull ConstraintLayout constraintLayoutAddPayment, @NonNull Spinner spinnerFormaPago, @NonNull TextInputEditText textInputEditTexObservaciones, @NonNull TextInputEditText textInputEditTextDeposito, @NonNull TextInputEditText textInputEditTextFolio, @NonNull TextInputEditText textInputEditTextMonedero, @NonNull TextInputEditText textInputEditTextMonto, @NonNull TextInputLayout textInputLayoutMonedero, @NonNull TextInputLayout textInputLayoutMonto) {
    this.rootView = rootView;
    this.btnContinueToSecondFragment = btnContinueToSecondFragment;
    this.clItem1 = clItem1;
    this.constraintLayoutAddPayment = constraintLayoutAddPayment;
    this.spinnerFormaPago = spinnerFormaPago;
    this.textInputEditTexObservaciones = textInputEditTexObservaciones;
    this.textInputEditTextDeposito = textInputEditTextDeposito;
    this.textInputEditTextFolio = textInputEditTextFolio;
    this.textInputEditTextMonedero = textInputEditTextMonedero;
    this.textInputEditTextMonto = textInputEditTextMonto;
    this.textInputLayoutMonedero = textInputLayoutMonedero;
    this.textInputLayoutMonto = textInputLayoutMonto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the inflater then returns the
    // layout root itself, which bind needs, and the add happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_payment_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the eleven lookups assigns id first and breaks out on null, so control reaches the
    // throw with id naming the view that failed and the remaining lookups skipped.
    missingId: {
      id = R.id.btnContinueToSecondFragment;
      MaterialButton btnContinueToSecondFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToSecondFragment == null) {
        break missingId;
      }

      id = R.id.cl_item_1;
      ScrollView clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddPayment;
      ConstraintLayout constraintLayoutAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddPayment == null) {
        break missingId;
      }

      id = R.id.spinnerFormaPago;
      Spinner spinnerFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFormaPago == null) {
        break missingId;
      }

      id = R.id.textInputEditTexObservaciones;
      TextInputEditText textInputEditTexObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTexObservaciones == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDeposito;
      TextInputEditText textInputEditTextDeposito = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDeposito == null) {
        break missingId;
      }

      id = R.id.textInputEditTextFolio;
      TextInputEditText textInputEditTextFolio = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextFolio == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMonedero;
      TextInputEditText textInputEditTextMonedero = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMonedero == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMonto;
      TextInputEditText textInputEditTextMonto = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMonto == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMonedero;
      TextInputLayout textInputLayoutMonedero = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMonedero == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMonto;
      TextInputLayout textInputLayoutMonto = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMonto == null) {
        break missingId;
      }

      // Only reached when all eleven views were found; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentAddPaymentOneBinding((ConstraintLayout) rootView, btnContinueToSecondFragment, clItem1, constraintLayoutAddPayment, spinnerFormaPago, textInputEditTexObservaciones, textInputEditTextDeposito, textInputEditTextFolio, textInputEditTextMonedero, textInputEditTextMonto, textInputLayoutMonedero, textInputLayoutMonto);
    }
    // E.g. without spinnerFormaPago in the layout, the exception reads Missing required view with
    // ID: followed by that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
