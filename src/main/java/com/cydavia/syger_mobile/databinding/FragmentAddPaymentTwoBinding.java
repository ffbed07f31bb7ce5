/*
 * Binds the fragment_add_payment_two layout to typed fields: a LinearLayout root holding a
 * MaterialButton, a LinearLayout and a TextView. An instance comes from inflate, which builds the
 * view tree and passes its root to bind, or from bind called directly on a tree inflated
 * elsewhere. bind looks up the three child views by ID and builds the object only when all three
 * are found, so every public field is non-null once an instance exists. If any view is absent,
 * bind throws an exception that names the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

public final class FragmentAddPaymentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinueToThirdFragment;

  @NonNull
  public final LinearLayout llConceptos;

  @NonNull
  public final TextView tvSaldoRestante;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it runs only
   * after every lookup has succeeded.
   */
  private FragmentAddPaymentTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinueToThirdFragment, @NonNull LinearLayout llConceptos, @NonNull TextView tvSaldoRestante) {
    this.rootView = rootView;
    this.btnContinueToThirdFragment = btnContinueToThirdFragment;
    this.llConceptos = llConceptos;
    this.tvSaldoRestante = tvSaldoRestante;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root gets layout params suited to it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_add_payment_two, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnContinueToThirdFragment;
      MaterialButton btnContinueToThirdFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToThirdFragment == null) {
        break missingId;
      }

      id = R.id.llConceptos;
      LinearLayout llConceptos = ViewBindings.findChildViewById(rootView, id);
      if (llConceptos == null) {
        break missingId;
      }

      id = R.id.tvSaldoRestante;
      TextView tvSaldoRestante = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoRestante == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even when all three children exist.
      return new FragmentAddPaymentTwoBinding((LinearLayout) rootView, btnContinueToThirdFragment, llConceptos, tvSaldoRestante);
    }
    // On a missing view, id still holds that view's ID, and getResourceName turns it into a
    // package:type/name string. For example, a missing llConceptos gives a message ending in
    // id/llConceptos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
