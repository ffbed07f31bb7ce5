/*
 * Contract for the payments screen and its two pagos.php helpers: one fetches the years with
 * payments and the other fetches one year's payments. Both helpers send the stored username and
 * password with a fixed accion, and the payments call goes through getListaPagos instead of
 * getPagos.
 */
package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface MyPaymentsRepository {
    fun getListYears(stateEvent: StateEvent): Flow<DataState<MyPaymentsViewState>>

    /**
     * Takes the year as text, in the same form as Year.year from the year list.
     */
    fun getListPaymentsData(stateEvent: StateEvent, year: String): Flow<DataState<MyPaymentsViewState>>
}

/** pagos.php accion "anios": the years with payments. */
suspend fun getListYearsApiResult(repository: MyPaymentsRepositoryImpl, authPrefs: AuthPrefs): PagosResponse =
    repository.sygerMainService.getPagos(authPrefs.username, authPrefs.password, "anios")

/** pagos.php accion "lista_pagos": the payments of a year and the payment methods. */
suspend fun getListPaymentsDataApiResult(
    repository: MyPaymentsRepositoryImpl,
    authPrefs: AuthPrefs,
    year: String
): PagosResponse =
    repository.sygerMainService.getListaPagos(authPrefs.username, authPrefs.password, "lista_pagos", year)
