/*
 * Builds the calls for the emergency-contacts repository. Each factory captures the repository and
 * credentials and returns a suspend lambda, so no request is sent until the lambda is invoked.
 * Each one uses its own service method and accion.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.api.network_responses.EmergencyContactsResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs

/** The list calls of notificaciones.php, as the collectors pass them to safeApiCall. */
internal fun GetEmergencyContactsListApiCall(repository: EmergencyContactsRepositoryImpl, prefs: AuthPrefs): suspend () -> EmergencyContactsResponse? =
    { repository.sygerMainService.getEmergencyContactsList(prefs.username, prefs.password, "contactos") }

/**
 * Fetches the residents list with accion "residentes".
 */
internal fun residentsApiCall(repository: EmergencyContactsRepositoryImpl, prefs: AuthPrefs): suspend () -> EmergencyContactsResponse? =
    { repository.sygerMainService.getResidentsList(prefs.username, prefs.password, "residentes") }

/**
 * Fetches from the emergency-requests endpoint with accion "solicitudes", although the function
 * name says invitations.
 */
internal fun myInvitationsApiCall(repository: EmergencyContactsRepositoryImpl, prefs: AuthPrefs): suspend () -> EmergencyContactsResponse? =
    { repository.sygerMainService.getEmergencyRequestsList(prefs.username, prefs.password, "solicitudes") }
