/*
 * Holds the payments list, its empty-list layout, a spinner and the tvSeleccionarAnio text from
 * fragment_my_payments. Callers get an instance through inflate, which builds the view tree, or
 * through bind on an existing root. bind checks the four children in a fixed order and stops at
 * the first missing one with a NullPointerException.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binds fragment_my_payments. The root and the four child fields are final, fixed by the private
 * constructor, which only bind calls.
 */
public final class FragmentMyPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPaymentsEmptyList;

  @NonNull
  public final RecyclerView rvMyPayments;

  @NonNull
  public final Spinner spinnerMyPayments;

  @NonNull
  public final TextView tvSeleccionarAnio;

  private FragmentMyPaymentsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutPaymentsEmptyList, @NonNull RecyclerView rvMyPayments, @NonNull Spinner spinnerMyPayments, @NonNull TextView tvSeleccionarAnio) {
    this.rootView = rootView;
    this.layoutPaymentsEmptyList = layoutPaymentsEmptyList;
    this.rvMyPayments = rvMyPayments;
    this.spinnerMyPayments = spinnerMyPayments;
    this.tvSeleccionarAnio = tvSeleccionarAnio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so when it is true the root
    // is already attached by the time bind runs.
    View root = inflater.inflate(R.layout.fragment_my_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if spinnerMyPayments is absent, the first two lookups succeed, id becomes
    // R.id.spinnerMyPayments, the null check breaks out, and tvSeleccionarAnio is never looked up.
    missingId: {
      id = R.id.layoutPaymentsEmptyList;
      LinearLayout layoutPaymentsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentsEmptyList == null) {
        break missingId;
      }

      id = R.id.rvMyPayments;
      RecyclerView rvMyPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPayments == null) {
        break missingId;
      }

      id = R.id.spinnerMyPayments;
      Spinner spinnerMyPayments = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMyPayments == null) {
        break missingId;
      }

      id = R.id.tvSeleccionarAnio;
      TextView tvSeleccionarAnio = ViewBindings.findChildViewById(rootView, id);
      if (tvSeleccionarAnio == null) {
        break missingId;
      }

      return new FragmentMyPaymentsBinding((ConstraintLayout) rootView, layoutPaymentsEmptyList, rvMyPayments, spinnerMyPayments, tvSeleccionarAnio);
    }
    // The thrown message ends with the full resource name of that ID, for example the package
    // followed by :id/spinnerMyPayments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
