/*
 * Binds layout_visit_item_resident, a LinearLayout row holding the text views tvVisitaFecha,
 * tvVisitaNombre and tvVisitaPlacas. inflate builds the tree and calls bind. bind looks the three
 * up in that order and throws naming the first one absent. An instance exists only after all three
 * are found, so its fields need no null checks.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for layout_visit_item_resident, a row of a resident's visit list.
 */
public final class LayoutVisitItemResidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVisitaFecha;

  @NonNull
  public final TextView tvVisitaNombre;

  @NonNull
  public final TextView tvVisitaPlacas;

  private LayoutVisitItemResidentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVisitaFecha,
      @NonNull TextView tvVisitaNombre,
      @NonNull TextView tvVisitaPlacas) {
    this.rootView = rootView;
    this.tvVisitaFecha = tvVisitaFecha;
    this.tvVisitaNombre = tvVisitaNombre;
    this.tvVisitaPlacas = tvVisitaPlacas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitItemResidentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitItemResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the view is added once, by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_visit_item_resident, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitItemResidentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if tvVisitaNombre is missing, id is R.id.tvVisitaNombre at the break and
      // tvVisitaPlacas is never searched.
      id = R.id.tvVisitaFecha;
      TextView tvVisitaFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitaFecha == null) {
        break missingId;
      }

      id = R.id.tvVisitaNombre;
      TextView tvVisitaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitaNombre == null) {
        break missingId;
      }

      id = R.id.tvVisitaPlacas;
      TextView tvVisitaPlacas = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitaPlacas == null) {
        break missingId;
      }

      // The root cast waits until all three children are found.
      return new LayoutVisitItemResidentBinding((LinearLayout) rootView, tvVisitaFecha, tvVisitaNombre, tvVisitaPlacas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
