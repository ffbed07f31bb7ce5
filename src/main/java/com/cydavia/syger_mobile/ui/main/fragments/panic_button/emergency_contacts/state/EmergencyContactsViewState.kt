/*
 * Parcelable contacts state. The list sits in a nested Parcelable fields object that each new
 * state creates; it is null until a reply fills it, and an empty list means there are no contacts.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.EmergencyContact
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmergencyContactsViewState(
    var emergencyContactsFields: EmergencyContactsFields = EmergencyContactsFields(),
) : Parcelable {

    @Parcelize
    data class EmergencyContactsFields(
        var contactsList: List<EmergencyContact>? = null
    ) : Parcelable
}
