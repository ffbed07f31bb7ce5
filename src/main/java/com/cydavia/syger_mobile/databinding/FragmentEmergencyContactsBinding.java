/*
 * Binds the fragment_emergency_contacts layout: a ConstraintLayout root with a MaterialButton, a
 * LinearLayout and a RecyclerView. inflate builds the tree without attaching it, adds it to a
 * parent if asked, and then calls bind. bind looks up the three children by ID, in order, and
 * returns an instance only when all three exist. Otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydavia.syger_mobile.R;

/**
 * Binding for fragment_emergency_contacts: the contacts list, its empty view and the add button.
 */
public final class FragmentEmergencyContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddEmergencyContact;

  @NonNull
  public final LinearLayout layoutEmptyEmergencyContactsList;

  @NonNull
  public final RecyclerView recyclerViewEmergencyContacts;

  /**
   * The constructor is private, so instances come only from bind, once every lookup has succeeded.
   */
  private FragmentEmergencyContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddEmergencyContact,
      @NonNull LinearLayout layoutEmptyEmergencyContactsList,
      @NonNull RecyclerView recyclerViewEmergencyContacts) {
    this.rootView = rootView;
    this.btnAddEmergencyContact = btnAddEmergencyContact;
    this.layoutEmptyEmergencyContactsList = layoutEmptyEmergencyContactsList;
    this.recyclerViewEmergencyContacts = recyclerViewEmergencyContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. A non-null parent only gives the root matching layout
    // params, and the attach happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_emergency_contacts, parent, false);
    // This requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is btn_addEmergencyContact while the field is btnAddEmergencyContact. The
      // exception reports the resource name, so a missing button appears as
      // btn_addEmergencyContact.
      id = R.id.btn_addEmergencyContact;
      MaterialButton btnAddEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmergencyContact == null) {
        break missingId;
      }

      id = R.id.layoutEmptyEmergencyContactsList;
      LinearLayout layoutEmptyEmergencyContactsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyEmergencyContactsList == null) {
        break missingId;
      }

      // The same mismatch applies here: the ID recyclerView_emergencyContacts fills the field
      // recyclerViewEmergencyContacts.
      id = R.id.recyclerView_emergencyContacts;
      RecyclerView recyclerViewEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmergencyContacts == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even with all
      // three children present.
      return new FragmentEmergencyContactsBinding((ConstraintLayout) rootView, btnAddEmergencyContact, layoutEmptyEmergencyContactsList, recyclerViewEmergencyContacts);
    }
    // id is the ID of the first lookup that returned null, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
