/*
 * Loads the spaces a resident can reserve and turns the repository's reply into a list action, an
 * error message or an action that ends the flow. The screen observes auth and passes the emitted
 * AuthPrefs to getSpaces. Progress and error text go through LiveData inherited from the base view
 * model, while results go through actions.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.cydavia.syger_mobile.base.SygerBaseViewModel
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.flows.reservations.actions.ReservationsSpacesListActions
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsSpacesResponse

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ReservationsSpacesListViewModel @Inject constructor(
    authDataStore: AuthDataStoreImpl,
    private val reservationsResidentRepository: ReservationsResidentRepository
) : SygerBaseViewModel() {

    private val _actions = MutableLiveData<ReservationsSpacesListActions>()
    val actions: LiveData<ReservationsSpacesListActions> = _actions

    val auth: LiveData<AuthPrefs> = authDataStore.authPreferencesFlow.asLiveData()

    fun getSpaces(auth: AuthPrefs) {
        // The subscription is kept in the inherited disposable container. The spinner is posted on
        // subscribe and cleared in doFinally, so it turns off after both success and failure.
        disposable.add(
            reservationsResidentRepository.getSpacesReservations(auth.username, auth.password)
                .doOnSubscribe { showProgress.postValue(true) }
                .doFinally { showProgress.postValue(false) }
                .subscribe({
                    handleSpacesResponse(it)
                }, {
                    // Stream errors, such as a failed request, show the throwable's message, which
                    // may be null.
                    showErrorMessage.postValue(it.message)
                })
        )
    }

    private fun handleSpacesResponse(response: ReservationsSpacesResponse?) {
        // A null response gives null here, so it falls to the else branch.
        when (response?.response) {
            200 -> {
                _actions.postValue(ReservationsSpacesListActions.LoadSpacesList(spaces = response.espacios))
            }
            400 -> {
                showErrorMessage.postValue(response.mensaje)
            }
            else -> {
                // Any status other than 200 or 400 ends the flow, for example 500 or a null reply.
                // A missing message becomes an empty string.
                _actions.postValue(ReservationsSpacesListActions.FinishFlowWithError(response?.mensaje ?: ""))
            }
        }
    }
}
