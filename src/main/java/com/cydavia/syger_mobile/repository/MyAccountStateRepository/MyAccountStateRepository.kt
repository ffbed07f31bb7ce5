/*
 * Contract for the account-statement screen's year list, plus the helper that fetches those years.
 * The helper sends the same accion as the payments screen's year call but serves
 * MyAccountStateViewState.
 */
package com.cydavia.syger_mobile.repository.MyAccountStateRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface MyAccountStateRepository {
    fun getListYears(stateEvent: StateEvent): Flow<DataState<MyAccountStateViewState>>
}

/** pagos.php accion "anios": the years with payments, one statement each. */
suspend fun getListYears(repository: MyAccountStateRepositoryImpl, authPrefs: AuthPrefs): PagosResponse =
    repository.sygerMainService.getPagos(authPrefs.username, authPrefs.password, "anios")
