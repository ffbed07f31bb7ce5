/*
 * Binds the fragment_login layout: a ConstraintLayout root with a MaterialButton, a ScrollView, a
 * nested ConstraintLayout, two TextInputEditText fields and a TextView. inflate builds the tree,
 * attaches it only if asked, and hands the root to bind. bind looks up the six views in order and
 * builds the object only when all six are found, so no public field is null. Otherwise it throws
 * NullPointerException naming the first ID it could not find.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.cydavia.syger_mobile.R;

/**
 * Binding for R.layout.fragment_login. The form (fragmentContainer) starts hidden.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnIngresar;

  /**
   * Here clItem1 is a ScrollView, while in fragment_categories the same cl_item_1 ID holds a
   * LinearLayout. Each binding looks only inside its own root, so the two do not clash.
   */
  @NonNull
  public final ScrollView clItem1;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputEditText textInputEditTextUser;

  @NonNull
  public final TextView textViewForgotPassword;

  /**
   * The constructor is private, so instances only come from bind, after all lookups have
   * succeeded.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnIngresar, @NonNull ScrollView clItem1, @NonNull ConstraintLayout fragmentContainer, @NonNull TextInputEditText textInputEditTextPassword, @NonNull TextInputEditText textInputEditTextUser, @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.btnIngresar = btnIngresar;
    this.clItem1 = clItem1;
    this.fragmentContainer = fragmentContainer;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputEditTextUser = textInputEditTextUser;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only provides the root's layout params, and
    // addView below does the attach when asked.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The ID of the first view not found, reported in the exception below.
    int id;
    missingId: {
      // The assignment inside the argument runs before the lookup, so at any break id holds the ID
      // of the view just searched for.
      MaterialButton btnIngresar = ViewBindings.findChildViewById(rootView, id = R.id.btnIngresar);
      if (btnIngresar == null) {
        break missingId;
      }

      // The field clItem1 is looked up by R.id.cl_item_1, and a missing view is reported under
      // that name.
      ScrollView clItem1 = ViewBindings.findChildViewById(rootView, id = R.id.cl_item_1);
      if (clItem1 == null) {
        break missingId;
      }

      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextPassword = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextPassword);
      if (textInputEditTextPassword == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextUser = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextUser);
      if (textInputEditTextUser == null) {
        break missingId;
      }

      TextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id = R.id.textViewForgotPassword);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the same type as the fragmentContainer field, or this
      // cast throws ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnIngresar, clItem1, fragmentContainer, textInputEditTextPassword, textInputEditTextUser, textViewForgotPassword);
    }
    // getResourceName turns the stored id into a package:type/name string. A missing
    // textViewForgotPassword, for example, gives a message ending in id/textViewForgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
