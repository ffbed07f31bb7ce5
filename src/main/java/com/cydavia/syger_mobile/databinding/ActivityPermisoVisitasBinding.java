/*
 * Binds the views of the activity_permiso_visitas layout to typed final fields, so callers use
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind. Both routes end in bind, which looks
 * up each required child and throws a NullPointerException naming the first id it cannot find. A
 * finished binding holds the ScrollView root and thirteen child views, all fixed at construction.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class ActivityPermisoVisitasBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view given to bind, so that view must be a ScrollView; every
   * public field is a view found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAutorizarPV;

  @NonNull
  public final Button btnDenegarPV;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView lblColorPv;

  @NonNull
  public final TextView lblModeloPv;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final TextView lblPlacaPv;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final Toolbar toolbarPermisoVisita;

  @NonNull
  public final TextView txtColorPV;

  @NonNull
  public final TextView txtModeloPV;

  @NonNull
  public final TextView txtNombrePV;

  @NonNull
  public final TextView txtPlacasPV;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; each
   * argument is stored unchanged in the final field of the same name.
   */
  private ActivityPermisoVisitasBinding(@NonNull ScrollView rootView, @NonNull Button btnAutorizarPV,
      @NonNull Button btnDenegarPV, @NonNull ImageView imageView12, @NonNull TextView lblColorPv,
      @NonNull TextView lblModeloPv, @NonNull TextView lblNombre, @NonNull TextView lblPlacaPv,
      @NonNull TextView textView20, @NonNull Toolbar toolbarPermisoVisita,
      @NonNull TextView txtColorPV, @NonNull TextView txtModeloPV, @NonNull TextView txtNombrePV,
      @NonNull TextView txtPlacasPV) {
    this.rootView = rootView;
    this.btnAutorizarPV = btnAutorizarPV;
    this.btnDenegarPV = btnDenegarPV;
    this.imageView12 = imageView12;
    this.lblColorPv = lblColorPv;
    this.lblModeloPv = lblModeloPv;
    this.lblNombre = lblNombre;
    this.lblPlacaPv = lblPlacaPv;
    this.textView20 = textView20;
    this.toolbarPermisoVisita = toolbarPermisoVisita;
    this.txtColorPV = txtColorPV;
    this.txtModeloPV = txtModeloPV;
    this.txtNombrePV = txtNombrePV;
    this.txtPlacasPV = txtPlacasPV;
  }

  /**
   * Returns the same ScrollView on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; without a parent the inflater generates
   * no layout parameters for the layout's root element.
   */
  @NonNull
  public static ActivityPermisoVisitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisoVisitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the new tree, and bind needs the layout's own root; a given parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_permiso_visitas, parent, false);
    // Attaching happens here, after inflation, so the binding refers to the layout's root either
    // way; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is assigned to a fixed view class, so a view of another class under the
   * right id throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ActivityPermisoVisitasBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btnAutorizarPV;
      Button btnAutorizarPV = ViewBindings.findChildViewById(rootView, id);
      if (btnAutorizarPV == null) {
        break missingId;
      }

      id = R.id.btnDenegarPV;
      Button btnDenegarPV = ViewBindings.findChildViewById(rootView, id);
      if (btnDenegarPV == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.lblColorPv;
      TextView lblColorPv = ViewBindings.findChildViewById(rootView, id);
      if (lblColorPv == null) {
        break missingId;
      }

      id = R.id.lblModeloPv;
      TextView lblModeloPv = ViewBindings.findChildViewById(rootView, id);
      if (lblModeloPv == null) {
        break missingId;
      }

      id = R.id.lblNombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.lblPlacaPv;
      TextView lblPlacaPv = ViewBindings.findChildViewById(rootView, id);
      if (lblPlacaPv == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbarPermisoVisita;
      Toolbar toolbarPermisoVisita = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermisoVisita == null) {
        break missingId;
      }

      id = R.id.txtColorPV;
      TextView txtColorPV = ViewBindings.findChildViewById(rootView, id);
      if (txtColorPV == null) {
        break missingId;
      }

      id = R.id.txtModeloPV;
      TextView txtModeloPV = ViewBindings.findChildViewById(rootView, id);
      if (txtModeloPV == null) {
        break missingId;
      }

      id = R.id.txtNombrePV;
      TextView txtNombrePV = ViewBindings.findChildViewById(rootView, id);
      if (txtNombrePV == null) {
        break missingId;
      }

      id = R.id.txtPlacasPV;
      TextView txtPlacasPV = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacasPV == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // given view is not a ScrollView.
      return new ActivityPermisoVisitasBinding((ScrollView) rootView, btnAutorizarPV, btnDenegarPV,
          imageView12, lblColorPv, lblModeloPv, lblNombre, lblPlacaPv, textView20,
          toolbarPermisoVisita, txtColorPV, txtModeloPV, txtNombrePV, txtPlacasPV);
    }
    // Reached only through a break. Example: if btnAutorizarPV is found but btnDenegarPV is not,
    // id still holds R.id.btnDenegarPV, and getResourceName turns it into its full
    // package:type/entry name for the message; later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
