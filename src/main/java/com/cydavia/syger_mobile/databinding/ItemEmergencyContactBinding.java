/*
 * Binds one row of item_emergency_contact: three text views, a LinearLayout and three
 * MaterialButtons, all under a ConstraintLayout root. inflate creates the row and passes it to
 * bind, which looks up the seven children in a fixed order. bind constructs the binding only if
 * every child is present. The first missing child ends the lookups and raises a
 * NullPointerException naming that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

/**
 * Binding for item_emergency_contact: a resident or contact row with its answer and delete buttons.
 */
public final class ItemEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and non-null once bind returns, since bind refuses to construct the
   * binding with any child missing.
   */
  @NonNull
  public final MaterialButton btnAcceptContact;

  @NonNull
  public final MaterialButton btnDeleteContact;

  @NonNull
  public final MaterialButton btnRejectContact;

  @NonNull
  public final LinearLayout layoutContactButtons;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactStatus;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked for
   * null.
   */
  private ItemEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptContact,
      @NonNull MaterialButton btnDeleteContact,
      @NonNull MaterialButton btnRejectContact,
      @NonNull LinearLayout layoutContactButtons,
      @NonNull TextView tvContactAddress,
      @NonNull TextView tvContactName,
      @NonNull TextView tvContactStatus) {
    this.rootView = rootView;
    this.btnAcceptContact = btnAcceptContact;
    this.btnDeleteContact = btnDeleteContact;
    this.btnRejectContact = btnRejectContact;
    this.layoutContactButtons = layoutContactButtons;
    this.tvContactAddress = tvContactAddress;
    this.tvContactName = tvContactName;
    this.tvContactStatus = tvContactStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Passing a parent through the three-argument
    // form gives the row layout parameters from that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent is accepted only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: accept, delete, reject, button layout, address, name, status. For
    // example, with both btnRejectContact and tvContactName absent, the reject lookup breaks out
    // first and only its ID is reported.
    missingId: {
      id = R.id.btnAcceptContact;
      MaterialButton btnAcceptContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptContact == null) {
        break missingId;
      }

      id = R.id.btnDeleteContact;
      MaterialButton btnDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteContact == null) {
        break missingId;
      }

      id = R.id.btnRejectContact;
      MaterialButton btnRejectContact = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectContact == null) {
        break missingId;
      }

      id = R.id.layoutContactButtons;
      LinearLayout layoutContactButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactButtons == null) {
        break missingId;
      }

      id = R.id.tvContactAddress;
      TextView tvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactStatus;
      TextView tvContactStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatus == null) {
        break missingId;
      }

      return new ItemEmergencyContactBinding((ConstraintLayout) rootView, btnAcceptContact, btnDeleteContact, btnRejectContact, layoutContactButtons, tvContactAddress, tvContactName, tvContactStatus);
    }
    // The resource name, such as the package followed by :id/btnRejectContact, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
