/*
 * Inflates or wraps the lista_pagos_item layout, whose root is a CardView, and exposes one image
 * view and five text views of a payment row as final fields. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and hand it to bind. bind looks up the six ids
 * in a fixed order and builds the object only when all are found. Otherwise it throws, naming the
 * first missing one.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Unlike the ConstraintLayout-rooted bindings, getRoot here returns a CardView, matching the cast
 * done in bind.
 */
public final class ListaPagosItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPaymentState;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentConcept;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentPeriod;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ListaPagosItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPaymentState,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentConcept,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvPaymentPeriod,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.ivPaymentState = ivPaymentState;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentConcept = tvPaymentConcept;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentPeriod = tvPaymentPeriod;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaPagosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaPagosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterward only on request. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lista_pagos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaPagosItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at the break it holds the id that failed. If
    // tvPaymentDate is missing, the later tvPaymentPeriod and tvPaymentStatus are never searched
    // and the message names tvPaymentDate.
    missingId: {
      id = R.id.ivPaymentState;
      ImageView ivPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentState == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentConcept;
      TextView tvPaymentConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentConcept == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentPeriod;
      TextView tvPaymentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPeriod == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout's root is any other type.
      return new ListaPagosItemBinding((CardView) rootView, ivPaymentState, tvPaymentAmount,
          tvPaymentConcept, tvPaymentDate, tvPaymentPeriod, tvPaymentStatus);
    }
    // The numeric id is resolved to its resource name for the message. A missing view is reported
    // as a NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
