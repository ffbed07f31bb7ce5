/*
 * Parcelable state of the invitations screen; invitationsList stays null until a list arrives.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.EmergencyContact
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyInvitationsViewState(
    var myInvitationsFields: MyInvitationsFields = MyInvitationsFields(),
) : Parcelable {

    /**
     * Its fields are var, so the list can be replaced in place.
     */
    @Parcelize
    data class MyInvitationsFields(
        var invitationsList: List<EmergencyContact>? = null
    ) : Parcelable
}
