/*
 * Binds the views of the activity_apertura_puerta layout into typed final fields. inflate builds
 * the view tree and hands it to bind, which looks up each required child by ID and then constructs
 * the binding. A missing view fails at bind time with an exception that names its ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

public final class ActivityAperturaPuertaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnEntradaAp;

  @NonNull
  public final TextView btnSalidaAp;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final Toolbar toolbarAbrePuerta;

  private ActivityAperturaPuertaBinding(@NonNull ScrollView rootView, @NonNull TextView btnEntradaAp,
      @NonNull TextView btnSalidaAp, @NonNull TextView textView20,
      @NonNull Toolbar toolbarAbrePuerta) {
    this.rootView = rootView;
    this.btnEntradaAp = btnEntradaAp;
    this.btnSalidaAp = btnSalidaAp;
    this.textView20 = textView20;
    this.toolbarAbrePuerta = toolbarAbrePuerta;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAperturaPuertaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAperturaPuertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the root is added below only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apertura_puerta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAperturaPuertaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out at the first null
    // leaves id naming exactly the view that was missing.
    missingId: {
      id = R.id.btnEntradaAp;
      TextView btnEntradaAp = ViewBindings.findChildViewById(rootView, id);
      if (btnEntradaAp == null) {
        break missingId;
      }

      id = R.id.btnSalidaAp;
      TextView btnSalidaAp = ViewBindings.findChildViewById(rootView, id);
      if (btnSalidaAp == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbarAbrePuerta;
      Toolbar toolbarAbrePuerta = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbrePuerta == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAperturaPuertaBinding((ScrollView) rootView, btnEntradaAp, btnSalidaAp,
          textView20, toolbarAbrePuerta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
