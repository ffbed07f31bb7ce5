/*
 * Holds typed references to twelve child views of the layout: three buttons, the QR image and
 * eight text views. inflate builds the view tree and hands it to bind. bind also serves views
 * inflated elsewhere; it looks each id up in a fixed order and returns a binding only when all
 * twelve exist, otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Binding for bottom_sheet_layout_visit_details, the details sheet of a normal or service visit.
 */
public final class BottomSheetLayoutVisitDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; not looked up by id but taken from the view passed to bind and cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteVisit;

  @NonNull
  public final Button btnLinkQR;

  @NonNull
  public final Button btnShareQR;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final TextView tvEntradaEntrada;

  @NonNull
  public final TextView tvFechaVisitaEntrada;

  @NonNull
  public final TextView tvMarbeteEntrada;

  @NonNull
  public final TextView tvPlacasEntrada;

  @NonNull
  public final TextView tvProviderEntrada;

  @NonNull
  public final TextView tvSalidaEntrada;

  @NonNull
  public final TextView tvVigenciaQREntrada;

  @NonNull
  public final TextView tvVisitanteEntrada;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * the arguments is null.
   */
  private BottomSheetLayoutVisitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteVisit,
      @NonNull Button btnLinkQR,
      @NonNull Button btnShareQR,
      @NonNull ImageView ivQR,
      @NonNull TextView tvEntradaEntrada,
      @NonNull TextView tvFechaVisitaEntrada,
      @NonNull TextView tvMarbeteEntrada,
      @NonNull TextView tvPlacasEntrada,
      @NonNull TextView tvProviderEntrada,
      @NonNull TextView tvSalidaEntrada,
      @NonNull TextView tvVigenciaQREntrada,
      @NonNull TextView tvVisitanteEntrada) {
    this.rootView = rootView;
    this.btnDeleteVisit = btnDeleteVisit;
    this.btnLinkQR = btnLinkQR;
    this.btnShareQR = btnShareQR;
    this.ivQR = ivQR;
    this.tvEntradaEntrada = tvEntradaEntrada;
    this.tvFechaVisitaEntrada = tvFechaVisitaEntrada;
    this.tvMarbeteEntrada = tvMarbeteEntrada;
    this.tvPlacasEntrada = tvPlacasEntrada;
    this.tvProviderEntrada = tvProviderEntrada;
    this.tvSalidaEntrada = tvSalidaEntrada;
    this.tvVigenciaQREntrada = tvVigenciaQREntrada;
    this.tvVisitanteEntrada = tvVisitanteEntrada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with a null parent the root's own layout_ attributes are
    // dropped, so whoever adds the view later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the inflater returns the layout's root rather than the parent;
    // the parent only serves to turn the root's layout attributes into params.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_visit_details, parent, false);
    // Attaching is done by hand after inflating, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutVisitDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break happens it still holds the id that failed.
    int id;
    // A labelled block gives twelve null checks one shared error path: any lookup that returns
    // null breaks straight to the throw below, skipping the rest.
    missingId: {
      id = R.id.btnDeleteVisit;
      Button btnDeleteVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVisit == null) {
        break missingId;
      }

      id = R.id.btnLinkQR;
      Button btnLinkQR = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkQR == null) {
        break missingId;
      }

      id = R.id.btnShareQR;
      Button btnShareQR = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQR == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.tvEntradaEntrada;
      TextView tvEntradaEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaEntrada == null) {
        break missingId;
      }

      id = R.id.tvFechaVisitaEntrada;
      TextView tvFechaVisitaEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaVisitaEntrada == null) {
        break missingId;
      }

      id = R.id.tvMarbeteEntrada;
      TextView tvMarbeteEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvMarbeteEntrada == null) {
        break missingId;
      }

      id = R.id.tvPlacasEntrada;
      TextView tvPlacasEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacasEntrada == null) {
        break missingId;
      }

      id = R.id.tvProviderEntrada;
      TextView tvProviderEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderEntrada == null) {
        break missingId;
      }

      id = R.id.tvSalidaEntrada;
      TextView tvSalidaEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvSalidaEntrada == null) {
        break missingId;
      }

      id = R.id.tvVigenciaQREntrada;
      TextView tvVigenciaQREntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvVigenciaQREntrada == null) {
        break missingId;
      }

      id = R.id.tvVisitanteEntrada;
      TextView tvVisitanteEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitanteEntrada == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new BottomSheetLayoutVisitDetailsBinding((LinearLayout) rootView, btnDeleteVisit, btnLinkQR, btnShareQR, ivQR, tvEntradaEntrada, tvFechaVisitaEntrada, tvMarbeteEntrada, tvPlacasEntrada, tvProviderEntrada, tvSalidaEntrada, tvVigenciaQREntrada, tvVisitanteEntrada);
    }
    // For example, if tvPlacasEntrada is missing, id still holds R.id.tvPlacasEntrada and the
    // message ends in that id's resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
