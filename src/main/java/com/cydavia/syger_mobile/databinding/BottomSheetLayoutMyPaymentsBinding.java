/*
 * Binds the views of the bottom_sheet_layout_my_payments layout to final fields under a
 * ConstraintLayout root: one button, seven LinearLayouts and eight TextViews. Callers reach it
 * through inflate, which builds the tree and hands it to bind, or call bind directly with a tree
 * inflated elsewhere. bind checks sixteen ids in a fixed order and throws a NullPointerException
 * naming the first one absent, so a finished binding never holds a null field.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class BottomSheetLayoutMyPaymentsBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view passed to bind; getRoot returns it, and the sixteen
   * public fields are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPaymentVoucherDetails;

  /**
   * The LinearLayouts are declared and checked in string order of their names, so linearLayout10
   * and linearLayout11 come before linearLayout5.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvPaymentAmountDetails;

  @NonNull
  public final TextView tvPaymentDateDetails;

  @NonNull
  public final TextView tvPaymentDescriptionDetails;

  @NonNull
  public final TextView tvPaymentFolioDetails;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentObservationsDetails;

  @NonNull
  public final TextView tvPaymentPeriodDetails;

  @NonNull
  public final TextView tvPaymentValidDetails;

  /**
   * Private, so each instance comes from bind with every view already checked for null; arguments
   * are stored unchanged in the final fields of the same name.
   */
  private BottomSheetLayoutMyPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPaymentVoucherDetails, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull TextView tvPaymentAmountDetails, @NonNull TextView tvPaymentDateDetails,
      @NonNull TextView tvPaymentDescriptionDetails, @NonNull TextView tvPaymentFolioDetails,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentObservationsDetails,
      @NonNull TextView tvPaymentPeriodDetails, @NonNull TextView tvPaymentValidDetails) {
    this.rootView = rootView;
    this.btnPaymentVoucherDetails = btnPaymentVoucherDetails;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.tvPaymentAmountDetails = tvPaymentAmountDetails;
    this.tvPaymentDateDetails = tvPaymentDateDetails;
    this.tvPaymentDescriptionDetails = tvPaymentDescriptionDetails;
    this.tvPaymentFolioDetails = tvPaymentFolioDetails;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentObservationsDetails = tvPaymentObservationsDetails;
    this.tvPaymentPeriodDetails = tvPaymentPeriodDetails;
    this.tvPaymentValidDetails = tvPaymentValidDetails;
  }

  /**
   * Returns the same ConstraintLayout on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; without a parent the inflater generates
   * no layout parameters for the layout's root element, and the caller must attach the returned
   * root.
   */
  @NonNull
  public static BottomSheetLayoutMyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutMyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return the parent, not the
    // layout's root that bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_my_payments, parent, false);
    // Attaching here, after inflation, keeps the returned binding tied to the layout's root;
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A caller passing an already inflated tree must pass the layout's root itself, since lookups
   * search beneath it and the final cast requires a ConstraintLayout.
   */
  @NonNull
  public static BottomSheetLayoutMyPaymentsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btnPaymentVoucherDetails;
      // The result is assigned to a Button, so a view of another class under this id throws
      // ClassCastException here, not the missing-id error; the same holds for every lookup below.
      Button btnPaymentVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentVoucherDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // The TextView checks start only after all seven LinearLayouts are found, so a missing text
      // view is reported only when no earlier view is missing.
      id = R.id.tvPaymentAmountDetails;
      TextView tvPaymentAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentDateDetails;
      TextView tvPaymentDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDateDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentDescriptionDetails;
      TextView tvPaymentDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentFolioDetails;
      TextView tvPaymentFolioDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFolioDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentObservationsDetails;
      TextView tvPaymentObservationsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentObservationsDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentPeriodDetails;
      TextView tvPaymentPeriodDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPeriodDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentValidDetails;
      TextView tvPaymentValidDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValidDetails == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetLayoutMyPaymentsBinding((ConstraintLayout) rootView,
          btnPaymentVoucherDetails, linearLayout10, linearLayout11, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, tvPaymentAmountDetails, tvPaymentDateDetails,
          tvPaymentDescriptionDetails, tvPaymentFolioDetails, tvPaymentMethod,
          tvPaymentObservationsDetails, tvPaymentPeriodDetails, tvPaymentValidDetails);
    }
    // Example: with only tvPaymentMethod absent, the twelve lookups before it pass, its own breaks
    // out with id at R.id.tvPaymentMethod, and the three after it never run; getResourceName gives
    // that id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
