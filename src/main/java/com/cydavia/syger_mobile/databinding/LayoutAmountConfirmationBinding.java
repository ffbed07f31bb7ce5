/*
 * Binds layout_amount_confirmation: the tvMonederoIngresado, tvMontoIngresado and tvTotalIngresado
 * texts, two text views named as negative and positive buttons, and the cl_item_1 and cl_item_2
 * views. inflate builds the view tree and passes it to bind, which checks six children in order
 * and also exposes the root a second time as containerAmountConfirmation. A missing child raises a
 * NullPointerException naming it. A root that is not a ConstraintLayout raises a
 * ClassCastException.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Instances come only from bind; all nine fields, the root included, are final and non-null once
 * constructed.
 */
public final class LayoutAmountConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clItem1;

  @NonNull
  public final LinearLayout clItem2;

  /**
   * The same object as rootView, typed as ConstraintLayout, so callers can reach the root through
   * a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout containerAmountConfirmation;

  @NonNull
  public final TextView negativeButtonLayoutAmount;

  @NonNull
  public final TextView positiveButtonLayoutAmount;

  @NonNull
  public final TextView tvMonederoIngresado;

  @NonNull
  public final TextView tvMontoIngresado;

  @NonNull
  public final TextView tvTotalIngresado;

  private LayoutAmountConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clItem1, @NonNull LinearLayout clItem2, @NonNull ConstraintLayout containerAmountConfirmation, @NonNull TextView negativeButtonLayoutAmount, @NonNull TextView positiveButtonLayoutAmount, @NonNull TextView tvMonederoIngresado, @NonNull TextView tvMontoIngresado, @NonNull TextView tvTotalIngresado) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.containerAmountConfirmation = containerAmountConfirmation;
    this.negativeButtonLayoutAmount = negativeButtonLayoutAmount;
    this.positiveButtonLayoutAmount = positiveButtonLayoutAmount;
    this.tvMonederoIngresado = tvMonederoIngresado;
    this.tvMontoIngresado = tvMontoIngresado;
    this.tvTotalIngresado = tvTotalIngresado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amount_confirmation, parent, false);
    // The inflater never attaches; this addView does, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmountConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id changes before each child lookup, so on break it holds the last ID tried, which is the
    // missing one.
    missingId: {
      id = R.id.cl_item_1;
      TextView clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item_2;
      LinearLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by lookup, so it cannot be missing and leaves id
      // unchanged. A root that is not a ConstraintLayout throws a ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout containerAmountConfirmation = (ConstraintLayout) rootView;

      id = R.id.negativeButtonLayoutAmount;
      TextView negativeButtonLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonLayoutAmount == null) {
        break missingId;
      }

      id = R.id.positiveButtonLayoutAmount;
      TextView positiveButtonLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayoutAmount == null) {
        break missingId;
      }

      id = R.id.tvMonederoIngresado;
      TextView tvMonederoIngresado = ViewBindings.findChildViewById(rootView, id);
      if (tvMonederoIngresado == null) {
        break missingId;
      }

      id = R.id.tvMontoIngresado;
      TextView tvMontoIngresado = ViewBindings.findChildViewById(rootView, id);
      if (tvMontoIngresado == null) {
        break missingId;
      }

      id = R.id.tvTotalIngresado;
      TextView tvTotalIngresado = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIngresado == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerAmountConfirmation.
      return new LayoutAmountConfirmationBinding((ConstraintLayout) rootView, clItem1, clItem2, containerAmountConfirmation, negativeButtonLayoutAmount, positiveButtonLayoutAmount, tvMonederoIngresado, tvMontoIngresado, tvTotalIngresado);
    }
    // Example: with cl_item_2 absent, id is R.id.cl_item_2 and the message ends with the package
    // followed by :id/cl_item_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
