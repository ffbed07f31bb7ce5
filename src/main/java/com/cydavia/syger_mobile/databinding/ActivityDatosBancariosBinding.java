/*
 * Binds the activity_datos_bancarios layout. bind looks up fourteen required child views under a
 * ConstraintLayout root, thirteen text views and one toolbar, and keeps them as public final
 * fields. Both inflate overloads build the view tree and delegate to bind. A layout change that
 * drops or renames any of these IDs therefore surfaces as an exception the first time the screen
 * is bound, not later when a field is used.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class ActivityDatosBancariosBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so a binding never changes which
   * views it points at.
   */
  @NonNull
  public final TextView btnClabe;

  @NonNull
  public final TextView btnCopiarBanco;

  @NonNull
  public final TextView btnCuenta;

  @NonNull
  public final TextView btnReferencia;

  @NonNull
  public final TextView lblDescripcion;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Toolbar toolbarDatosBancarios;

  @NonNull
  public final TextView txtBanco;

  @NonNull
  public final TextView txtClabe;

  @NonNull
  public final TextView txtCuenta;

  @NonNull
  public final TextView txtReferencia;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDatosBancariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClabe, @NonNull TextView btnCopiarBanco, @NonNull TextView btnCuenta,
      @NonNull TextView btnReferencia, @NonNull TextView lblDescripcion,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull Toolbar toolbarDatosBancarios,
      @NonNull TextView txtBanco, @NonNull TextView txtClabe, @NonNull TextView txtCuenta,
      @NonNull TextView txtReferencia) {
    this.rootView = rootView;
    this.btnClabe = btnClabe;
    this.btnCopiarBanco = btnCopiarBanco;
    this.btnCuenta = btnCuenta;
    this.btnReferencia = btnReferencia;
    this.lblDescripcion = lblDescripcion;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.toolbarDatosBancarios = toolbarDatosBancarios;
    this.txtBanco = txtBanco;
    this.txtClabe = txtClabe;
    this.txtCuenta = txtCuenta;
    this.txtReferencia = txtReferencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatosBancariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosBancariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater with attach set to false, so it can supply layout
    // params for the root without the inflater adding it; the binding adds it itself below.
    View root = inflater.inflate(R.layout.activity_datos_bancarios, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatosBancariosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's argument order. On the first null, break leaves id set to
    // that lookup's ID and skips construction. For example, if txtBanco is absent, id ends as
    // R.id.txtBanco and the checks for txtClabe and later views never run.
    missingId: {
      id = R.id.btnClabe;
      TextView btnClabe = ViewBindings.findChildViewById(rootView, id);
      if (btnClabe == null) {
        break missingId;
      }

      id = R.id.btnCopiarBanco;
      TextView btnCopiarBanco = ViewBindings.findChildViewById(rootView, id);
      if (btnCopiarBanco == null) {
        break missingId;
      }

      id = R.id.btnCuenta;
      TextView btnCuenta = ViewBindings.findChildViewById(rootView, id);
      if (btnCuenta == null) {
        break missingId;
      }

      id = R.id.btnReferencia;
      TextView btnReferencia = ViewBindings.findChildViewById(rootView, id);
      if (btnReferencia == null) {
        break missingId;
      }

      id = R.id.lblDescripcion;
      TextView lblDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (lblDescripcion == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.toolbarDatosBancarios;
      Toolbar toolbarDatosBancarios = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDatosBancarios == null) {
        break missingId;
      }

      id = R.id.txtBanco;
      TextView txtBanco = ViewBindings.findChildViewById(rootView, id);
      if (txtBanco == null) {
        break missingId;
      }

      id = R.id.txtClabe;
      TextView txtClabe = ViewBindings.findChildViewById(rootView, id);
      if (txtClabe == null) {
        break missingId;
      }

      id = R.id.txtCuenta;
      TextView txtCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtCuenta == null) {
        break missingId;
      }

      id = R.id.txtReferencia;
      TextView txtReferencia = ViewBindings.findChildViewById(rootView, id);
      if (txtReferencia == null) {
        break missingId;
      }

      // Reached only once all fourteen views were found; the unchecked cast requires the layout's
      // root to be a ConstraintLayout.
      return new ActivityDatosBancariosBinding((ConstraintLayout) rootView, btnClabe,
          btnCopiarBanco, btnCuenta, btnReferencia, lblDescripcion, textView15, textView16,
          textView18, textView19, toolbarDatosBancarios, txtBanco, txtClabe, txtCuenta,
          txtReferencia);
    }
    // The message uses the resource name rather than the raw integer, so the exception names the
    // missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
