/*
 * Backs the home screen's four requests: user data, app-version check, menu and session close.
 * Each public method builds a cold flow that reads the auth prefs and hands them to the matching
 * collector class. That collector makes the network call and emits its handler's DataState into
 * this same flow. Nothing runs until the returned flow is collected.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Each method reads the stored auth prefs once and makes one API call with them, emitting one
 * DataState; later prefs writes (the saved menu, a logout) do not send the call again.
 */
class HomeRepositoryImpl
/**
 * Constructed by the javax.inject injector, and the properties stay public so collectors such as
 * CloseSessionCollector can reach sygerMainService through the repository instance.
 */
@Inject
constructor
(
    val sygerMainService: SygerMainService,
    val accountPropertiesDao: AccountPropertiesDao,
    val authDataStore: AuthDataStoreImpl,
)
: HomeRepository
{
    // These strings are shared with the response handlers: INACTIVE_USER_RESPONSE is compared with
    // the server's errorMessage, and the other two become the messages of the version-check
    // results.
    companion object{
        const val INACTIVE_USER_RESPONSE = "Vecino Inactivo"
        const val UPDATE_APPLICATION = "Porfavor de actualizar la aplicación en la Play Store para poder continuar.\nNueva versión: 253"
        const val APP_UP_TO_DATE = "Aplicación actualizada a la ultima versión."
    }

    override fun getUserData(stateEvent: StateEvent): Flow<DataState<HomeViewState>> = flow {

        authDataStore
            .authPreferencesFlow
            .take(1)
            .collect(
                UserDataCollector(this,
                this@HomeRepositoryImpl,
                stateEvent))
    }


    override fun checkAppVersion(stateEvent: StateEvent): Flow<DataState<HomeViewState>> = flow {

        authDataStore
            .authPreferencesFlow
            .take(1)
            .collect(
                AppVersionCollector(this,
                this@HomeRepositoryImpl,
                stateEvent))
    }


    override fun getMenu(stateEvent: StateEvent): Flow<DataState<HomeViewState>> = flow {

        authDataStore
            .authPreferencesFlow
            .take(1)
            .collect(
                MenuCollector(this,
                    this@HomeRepositoryImpl,
                    stateEvent))
    }

    // userToken is forwarded to the collector, while the credentials actually sent come from the
    // stored prefs.
    override fun closeSession(stateEvent: StateEvent, username: String, password: String, userToken: String?): Flow<DataState<HomeViewState>> = flow {

        Timber.d("closeSession")
        authDataStore
            .authPreferencesFlow
            .take(1)
            .collect(
                CloseSessionCollector(this,
                    this@HomeRepositoryImpl, userToken,
                    stateEvent))
    }
}
