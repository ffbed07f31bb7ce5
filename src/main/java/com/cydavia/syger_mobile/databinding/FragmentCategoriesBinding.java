/*
 * Binds the fragment_categories layout: a ConstraintLayout root with two LinearLayouts, four
 * TextViews and a RecyclerView. inflate builds the view tree, attaches it only on request, and
 * passes the root to bind. bind looks up the seven children in a fixed order and constructs the
 * object only after all seven are found, so no public field is null. At the first child it cannot
 * find it stops, and the exception names that child's ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for R.layout.fragment_categories. The balance rows start hidden.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clItem1;

  @NonNull
  public final LinearLayout clItem2;

  @NonNull
  public final TextView lblSaldo;

  @NonNull
  public final TextView lblSaldoPendiente;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final TextView textViewSaldo;

  @NonNull
  public final TextView textViewsSaldoP;

  /**
   * The constructor is private, so bind is the only way in, and only after all seven lookups have
   * succeeded.
   */
  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clItem1, @NonNull LinearLayout clItem2, @NonNull TextView lblSaldo, @NonNull TextView lblSaldoPendiente, @NonNull RecyclerView recyclerCategories, @NonNull TextView textViewSaldo, @NonNull TextView textViewsSaldoP) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.lblSaldo = lblSaldo;
    this.lblSaldoPendiente = lblSaldoPendiente;
    this.recyclerCategories = recyclerCategories;
    this.textViewSaldo = textViewSaldo;
    this.textViewsSaldoP = textViewsSaldoP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params for the root, and the attach
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // The ID of the first view not found, reported in the exception below.
    int id;
    missingId: {
      // Resource IDs do not always match field names: the field clItem1 is found by
      // R.id.cl_item_1, so a missing view is reported as cl_item_1. Lookups go in alphabetical
      // field order, so when several views are missing, the first in that order is the one
      // reported.
      LinearLayout clItem1 = ViewBindings.findChildViewById(rootView, id = R.id.cl_item_1);
      if (clItem1 == null) {
        break missingId;
      }

      LinearLayout clItem2 = ViewBindings.findChildViewById(rootView, id = R.id.cl_item_2);
      if (clItem2 == null) {
        break missingId;
      }

      TextView lblSaldo = ViewBindings.findChildViewById(rootView, id = R.id.lblSaldo);
      if (lblSaldo == null) {
        break missingId;
      }

      TextView lblSaldoPendiente = ViewBindings.findChildViewById(rootView, id = R.id.lblSaldoPendiente);
      if (lblSaldoPendiente == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails with ClassCastException on the
      // assignment, not with the missing-view exception.
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id = R.id.recyclerCategories);
      if (recyclerCategories == null) {
        break missingId;
      }

      TextView textViewSaldo = ViewBindings.findChildViewById(rootView, id = R.id.textViewSaldo);
      if (textViewSaldo == null) {
        break missingId;
      }

      // The ID is textViewsSaldoP, with an s after textView, and a missing-view message reports it
      // with that spelling.
      TextView textViewsSaldoP = ViewBindings.findChildViewById(rootView, id = R.id.textViewsSaldoP);
      if (textViewsSaldoP == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, clItem1, clItem2, lblSaldo, lblSaldoPendiente, recyclerCategories, textViewSaldo, textViewsSaldoP);
    }
    // id still holds the ID of the view not found. If only lblSaldoPendiente is missing, the
    // message ends in id/lblSaldoPendiente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
