/*
 * Turns stored login credentials into a stream of announcement-list states. Each time the auth
 * preferences flow emits, the service is called with that username and password, and the raw
 * result goes through an ApiResponseHandler that builds an AnnouncementViewState. The resulting
 * DataState is then emitted.
 */
package com.cydavia.syger_mobile.repository.AnnouncementsRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.AnnouncementsResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class AnnouncementsRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
): AnnouncementRepository {

    override fun getAnnouncementsList(
        stateEvent: StateEvent
    ): Flow<DataState<AnnouncementViewState>> = flow {
        // Emitting from inside this collect means every new credentials emission starts another
        // request and emits another DataState. The returned flow stays active for as long as this
        // collection runs.
        authDataStore.authPreferencesFlow.collect() { authPreferences ->
            val apiResult = safeApiCall("getAnnouncementsList", Dispatchers.IO) {
                sygerMainService.getAnnouncmentsList(
                    authPreferences.username,
                    authPreferences.password
                )
            }

            // Only the success mapping is overridden here; getResult() on the handler decides
            // which DataState comes out of apiResult.
            val response = object : ApiResponseHandler<AnnouncementViewState, AnnouncementsResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ){
                override suspend fun handleSuccess(resultObj: AnnouncementsResponse): DataState<AnnouncementViewState> {
                    Timber.d("AnnouncementsRepository, announcementsList: " + resultObj)
                    // A successful result carries no message (response is null), only the
                    // announcement list taken from resultObj.avisos.
                    return DataState.data(
                        null,
                        AnnouncementViewState(
                            AnnouncementViewState.AnnouncementFields(resultObj.avisos)
                        ),
                        stateEvent
                    )
                }
            }.getResult()
            emit(response)
        }
    }
}
