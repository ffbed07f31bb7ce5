/*
 * Binds the fragment_cambio_contrasena layout: a ScrollView root with a MaterialButton and three
 * TextInputEditText fields. inflate creates the tree, attaches it only if asked, and passes the
 * root to bind. bind looks up the four views one by one and builds the object only when every
 * lookup succeeds, so all public fields are non-null. On the first missing view it throws
 * NullPointerException naming that view's resource.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.cydavia.syger_mobile.R;

/**
 * Binding for R.layout.fragment_cambio_contrasena.
 */
public final class FragmentCambioContrasenaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final TextInputEditText textInputEditTextConfirmPassword;

  @NonNull
  public final TextInputEditText textInputEditTextCurrentPassword;

  @NonNull
  public final TextInputEditText textInputEditTextNewPassword;

  /**
   * The constructor is private, so an instance exists only after bind has found all four views.
   */
  private FragmentCambioContrasenaBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnChangePassword, @NonNull TextInputEditText textInputEditTextConfirmPassword, @NonNull TextInputEditText textInputEditTextCurrentPassword, @NonNull TextInputEditText textInputEditTextNewPassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.textInputEditTextConfirmPassword = textInputEditTextConfirmPassword;
    this.textInputEditTextCurrentPassword = textInputEditTextCurrentPassword;
    this.textInputEditTextNewPassword = textInputEditTextNewPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCambioContrasenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCambioContrasenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only gives the root fitting layout params, and
    // attachToParent is applied just below.
    View root = inflater.inflate(R.layout.fragment_cambio_contrasena, parent, false);
    // When attachToParent is true, parent must not be null, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCambioContrasenaBinding bind(@NonNull View rootView) {
    // The ID of the first view not found, reported in the exception below.
    int id;
    missingId: {
      // The assignment id = R.id.btnChangePassword runs before the lookup, so at each break id
      // names the view being searched for. The lookups go in alphabetical order of field name:
      // button, then the confirm, current and new fields.
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id = R.id.btnChangePassword);
      if (btnChangePassword == null) {
        break missingId;
      }

      // If both the confirm and the new password fields were absent, the message would name
      // textInputEditTextConfirmPassword, the first one looked up.
      TextInputEditText textInputEditTextConfirmPassword = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextConfirmPassword);
      if (textInputEditTextConfirmPassword == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextCurrentPassword = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextCurrentPassword);
      if (textInputEditTextCurrentPassword == null) {
        break missingId;
      }

      TextInputEditText textInputEditTextNewPassword = ViewBindings.findChildViewById(rootView, id = R.id.textInputEditTextNewPassword);
      if (textInputEditTextNewPassword == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentCambioContrasenaBinding((ScrollView) rootView, btnChangePassword, textInputEditTextConfirmPassword, textInputEditTextCurrentPassword, textInputEditTextNewPassword);
    }
    // getResourceName gives a package:type/name string, for example one ending in
    // id/textInputEditTextNewPassword when only that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
