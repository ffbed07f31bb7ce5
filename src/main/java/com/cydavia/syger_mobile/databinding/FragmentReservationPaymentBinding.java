/*
 * Binds the reservation payment layout: a save button, buttons to select or take a photo, an
 * ImageView for the voucher, and a text view and LinearLayout around them. inflate builds the
 * layout, attaches it if asked, and then bind collects the views, throwing with the first id it
 * cannot find. Unlike the other views, container is not looked up: it is the root view itself, so
 * container and getRoot() return the same object.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class FragmentReservationPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuardarPago;

  @NonNull
  public final Button btnSelectPhotoAddPayment;

  @NonNull
  public final Button btnTakePhotoAddPayment;

  /**
   * The same object as rootView, set from the root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPaymentVoucher;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvComprobante;

  private FragmentReservationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGuardarPago, @NonNull Button btnSelectPhotoAddPayment,
      @NonNull Button btnTakePhotoAddPayment, @NonNull ConstraintLayout container,
      @NonNull ImageView ivPaymentVoucher, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvComprobante) {
    this.rootView = rootView;
    this.btnGuardarPago = btnGuardarPago;
    this.btnSelectPhotoAddPayment = btnSelectPhotoAddPayment;
    this.btnTakePhotoAddPayment = btnTakePhotoAddPayment;
    this.container = container;
    this.ivPaymentVoucher = ivPaymentVoucher;
    this.linearLayout2 = linearLayout2;
    this.tvComprobante = tvComprobante;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself; parent only supplies layout params, and
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reservation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported; for example, with both btnGuardarPago and
      // tvComprobante missing, only btnGuardarPago is named.
      id = R.id.btnGuardarPago;
      Button btnGuardarPago = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarPago == null) {
        break missingId;
      }

      id = R.id.btnSelectPhotoAddPayment;
      Button btnSelectPhotoAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhotoAddPayment == null) {
        break missingId;
      }

      id = R.id.btnTakePhotoAddPayment;
      Button btnTakePhotoAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotoAddPayment == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, and the cast runs before the remaining
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here even if
      // ivPaymentVoucher, linearLayout2 or tvComprobante are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPaymentVoucher;
      ImageView ivPaymentVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentVoucher == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvComprobante;
      TextView tvComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvComprobante == null) {
        break missingId;
      }

      // The same root reference is passed twice, once for the private rootView field and once for
      // the public container field.
      return new FragmentReservationPaymentBinding((ConstraintLayout) rootView, btnGuardarPago,
          btnSelectPhotoAddPayment, btnTakePhotoAddPayment, container, ivPaymentVoucher,
          linearLayout2, tvComprobante);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
