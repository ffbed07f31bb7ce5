/*
 * Binds the views of the bottom_sheet_layout_access_log layout, whose root is a CoordinatorLayout,
 * to final fields. Both inflate methods build the tree and pass it to bind, which looks up each
 * required child in a fixed order and throws a NullPointerException naming the first id not found.
 * Unlike the other fields, containerBottomSheetAccessLog is the root itself. The binding therefore
 * holds that CoordinatorLayout twice: as the private root returned by getRoot and as a public
 * field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class BottomSheetLayoutAccessLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by id, so it
   * has no missing-id check.
   */
  @NonNull
  public final CoordinatorLayout containerBottomSheetAccessLog;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutVisitRegistersEmpty;

  @NonNull
  public final LinearLayout linearLayoutNombreVisitante;

  @NonNull
  public final LinearLayout linearLayoutPlacas;

  @NonNull
  public final LinearLayout linearLayoutProvider;

  @NonNull
  public final RecyclerView recyclerViewVisitRegisters;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPlacas;

  @NonNull
  public final TextView tvPlacasEntrada;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvProviderEntrada;

  @NonNull
  public final TextView tvVisitante;

  @NonNull
  public final TextView tvVisitanteEntrada;

  /**
   * Private; bind is the only caller here, and it passes the root view for both of the first two
   * parameters.
   */
  private BottomSheetLayoutAccessLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout containerBottomSheetAccessLog,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout layoutVisitRegistersEmpty,
      @NonNull LinearLayout linearLayoutNombreVisitante, @NonNull LinearLayout linearLayoutPlacas,
      @NonNull LinearLayout linearLayoutProvider, @NonNull RecyclerView recyclerViewVisitRegisters,
      @NonNull TextView textView2, @NonNull TextView tvPlacas, @NonNull TextView tvPlacasEntrada,
      @NonNull TextView tvProvider, @NonNull TextView tvProviderEntrada,
      @NonNull TextView tvVisitante, @NonNull TextView tvVisitanteEntrada) {
    this.rootView = rootView;
    this.containerBottomSheetAccessLog = containerBottomSheetAccessLog;
    this.layoutData = layoutData;
    this.layoutVisitRegistersEmpty = layoutVisitRegistersEmpty;
    this.linearLayoutNombreVisitante = linearLayoutNombreVisitante;
    this.linearLayoutPlacas = linearLayoutPlacas;
    this.linearLayoutProvider = linearLayoutProvider;
    this.recyclerViewVisitRegisters = recyclerViewVisitRegisters;
    this.textView2 = textView2;
    this.tvPlacas = tvPlacas;
    this.tvPlacasEntrada = tvPlacasEntrada;
    this.tvProvider = tvProvider;
    this.tvProviderEntrada = tvProviderEntrada;
    this.tvVisitante = tvVisitante;
    this.tvVisitanteEntrada = tvVisitanteEntrada;
  }

  /**
   * Returns the same CoordinatorLayout as containerBottomSheetAccessLog.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater generates no layout parameters for the layout's root
   * element, and the caller attaches the returned root itself.
   */
  @NonNull
  public static BottomSheetLayoutAccessLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutAccessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root, which bind needs; a
    // given parent still supplies layout parameters. Attaching follows below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_access_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutAccessLogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException at once, before any missing id can be reported.
      CoordinatorLayout containerBottomSheetAccessLog = (CoordinatorLayout) rootView;

      // From here on each lookup searches below the root; a view of a different class under the
      // expected id throws ClassCastException instead of the missing-id error.
      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_visitRegistersEmpty;
      LinearLayout layoutVisitRegistersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitRegistersEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayoutNombreVisitante;
      LinearLayout linearLayoutNombreVisitante = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNombreVisitante == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlacas;
      LinearLayout linearLayoutPlacas = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlacas == null) {
        break missingId;
      }

      id = R.id.linearLayoutProvider;
      LinearLayout linearLayoutProvider = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProvider == null) {
        break missingId;
      }

      id = R.id.recyclerView_visitRegisters;
      RecyclerView recyclerViewVisitRegisters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVisitRegisters == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvPlacas;
      TextView tvPlacas = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacas == null) {
        break missingId;
      }

      id = R.id.tvPlacasEntrada;
      TextView tvPlacasEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacasEntrada == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvProviderEntrada;
      TextView tvProviderEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderEntrada == null) {
        break missingId;
      }

      id = R.id.tvVisitante;
      TextView tvVisitante = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitante == null) {
        break missingId;
      }

      id = R.id.tvVisitanteEntrada;
      TextView tvVisitanteEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitanteEntrada == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is passed twice, as rootView and
      // as containerBottomSheetAccessLog.
      return new BottomSheetLayoutAccessLogBinding((CoordinatorLayout) rootView,
          containerBottomSheetAccessLog, layoutData, layoutVisitRegistersEmpty,
          linearLayoutNombreVisitante, linearLayoutPlacas, linearLayoutProvider,
          recyclerViewVisitRegisters, textView2, tvPlacas, tvPlacasEntrada, tvProvider,
          tvProviderEntrada, tvVisitante, tvVisitanteEntrada);
    }
    // Example: if layout_data and tvPlacas are both absent, the first break leaves id at
    // R.id.layout_data, so only that name, in package:type/entry form from getResourceName,
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
