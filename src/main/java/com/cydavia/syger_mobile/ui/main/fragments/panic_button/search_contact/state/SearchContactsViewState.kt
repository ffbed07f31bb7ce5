/*
 * Holds the contact search screen's list of emergency contacts as a Parcelable state that can be
 * saved in a Bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.EmergencyContact
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchContactsViewState(
    var searchContactsFields: SearchContactsFields = SearchContactsFields(),
) : Parcelable {

    /**
     * The null default means no list has been set yet.
     */
    @Parcelize
    data class SearchContactsFields(
        var contactsList: List<EmergencyContact>? = null
    ) : Parcelable
}
