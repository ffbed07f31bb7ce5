/*
 * Holds the views of the third payment step: three buttons, an image view, a text view, a
 * LinearLayout, and the root itself exposed as container. inflate creates the tree, and bind runs
 * the six id lookups in order, throwing with the first missing id's name. container needs no
 * lookup, so it can never be the view named in that failure.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class FragmentAddPaymentThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGuardarPago;

  @NonNull
  public final MaterialButton btnSelectPhotoAddPaymentThree;

  @NonNull
  public final MaterialButton btnTakePhotoAddPaymentThree;

  /**
   * Found from the id cl_item_1, the same id name that FragmentAddPaymentOneBinding binds as a
   * ScrollView.
   */
  @NonNull
  public final LinearLayout clItem1;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPaymentVoucher;

  @NonNull
  public final TextView tvComprobante;

  /**
   * Private; only bind creates a binding, passing the root twice, as rootView and as container.
   */
  private FragmentAddPaymentThreeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGuardarPago, @NonNull MaterialButton btnSelectPhotoAddPaymentThree, @NonNull MaterialButton btnTakePhotoAddPaymentThree, @NonNull LinearLayout clItem1, @NonNull ConstraintLayout container, @NonNull ImageView ivPaymentVoucher, @NonNull TextView tvComprobante) {
    this.rootView = rootView;
    this.btnGuardarPago = btnGuardarPago;
    this.btnSelectPhotoAddPaymentThree = btnSelectPhotoAddPaymentThree;
    this.btnTakePhotoAddPaymentThree = btnTakePhotoAddPaymentThree;
    this.clItem1 = clItem1;
    this.container = container;
    this.ivPaymentVoucher = ivPaymentVoucher;
    this.tvComprobante = tvComprobante;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root rather than parent;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_add_payment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnGuardarPago, the two photo buttons, clItem1, ivPaymentVoucher, tvComprobante;
    // the first null breaks out with id still set to it.
    missingId: {
      id = R.id.btnGuardarPago;
      MaterialButton btnGuardarPago = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarPago == null) {
        break missingId;
      }

      id = R.id.btnSelectPhotoAddPaymentThree;
      MaterialButton btnSelectPhotoAddPaymentThree = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhotoAddPaymentThree == null) {
        break missingId;
      }

      id = R.id.btnTakePhotoAddPaymentThree;
      MaterialButton btnTakePhotoAddPaymentThree = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotoAddPaymentThree == null) {
        break missingId;
      }

      id = R.id.cl_item_1;
      LinearLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      // No lookup and no null check: the root is simply cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before ivPaymentVoucher and tvComprobante
      // are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPaymentVoucher;
      ImageView ivPaymentVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentVoucher == null) {
        break missingId;
      }

      id = R.id.tvComprobante;
      TextView tvComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvComprobante == null) {
        break missingId;
      }

      return new FragmentAddPaymentThreeBinding((ConstraintLayout) rootView, btnGuardarPago, btnSelectPhotoAddPaymentThree, btnTakePhotoAddPaymentThree, clItem1, container, ivPaymentVoucher, tvComprobante);
    }
    // Names the missing id in the message; e.g. a missing tvComprobante reports its resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
