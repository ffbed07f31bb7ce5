/*
 * Suspend helpers for NormalVisitsRepositoryImpl that call the service with the stored username
 * and password. Unlike the lambda factories elsewhere, these send the request as soon as they are
 * called.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository

import com.cydavia.syger_mobile.api.network_responses.ListNormalVisitResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs

/**
 * The caller picks which list to fetch through action, which is forwarded unchanged.
 */
suspend fun getNormalVisitsListApiResult(
    repository: NormalVisitsRepositoryImpl,
    prefs: AuthPrefs,
    action: String
): ListNormalVisitResponse =
    repository.sygerMainService.getNormalVisitsList(prefs.username, prefs.password, action)

/**
 * This takes visitId before prefs, while the service call takes the credentials first.
 */
suspend fun searchVisitByIdApiResult(
    repository: NormalVisitsRepositoryImpl,
    visitId: String,
    prefs: AuthPrefs
): RegistroVisitaResponse =
    repository.sygerMainService.getVisitById(prefs.username, prefs.password, visitId)
