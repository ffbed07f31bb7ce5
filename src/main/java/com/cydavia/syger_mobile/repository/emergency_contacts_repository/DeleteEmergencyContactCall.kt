/*
 * Wraps a single delete request: invoke() sends the stored username and password, a fixed action
 * string and contactId to deleteContact and returns the raw String reply without parsing it.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs

internal class DeleteEmergencyContactCall(
    private val repository: EmergencyContactsRepositoryImpl,
    private val prefs: AuthPrefs,
    private val contactId: Int
){
    suspend fun invoke(): String {
        return repository.sygerMainService.deleteContact(
            prefs.username,
            prefs.password,
            "borrarSolicitud",
            contactId
        )
    }

}
