/*
 * Loads the signed-in user's reservations and deletes one of them, turning repository results into
 * MyReservationsActions that observers read from actions. The credentials given to
 * getMyReservations are stored in userData, and deleteReservation reuses them. If
 * getMyReservations has not run first, deleteReservation sends empty username and password
 * strings. Each request is added to the base class's disposable and sets showProgress to true on
 * subscribe and false when it finishes. A delete that returns code 200 starts a fresh
 * getMyReservations call with the same credentials.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.cydavia.syger_mobile.base.SygerBaseViewModel
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.flows.reservations.actions.MyReservationsActions
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository
import com.cydavia.syger_mobile.flows.reservations.data.models.MyReservationsResponse
import com.cydavia.syger_mobile.util.orZero
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MyReservationsViewModel @Inject constructor(
    authDataStore: AuthDataStoreImpl,
    private val reservationsResidentRepository: ReservationsResidentRepository,
) : SygerBaseViewModel() {

    private val actionsData = MutableLiveData<MyReservationsActions>()

    /**
     * Set only by getMyReservations. Both deleteReservation and the reload after a delete read it.
     */
    private var userData: AuthPrefs? = null

    val actions: LiveData<MyReservationsActions> = actionsData

    val auth = authDataStore.authPreferencesFlow.asLiveData()

    fun getMyReservations(auth: AuthPrefs?) {
        userData = auth
        // A null auth, or null fields inside it, sends empty strings as credentials.
        disposable.add(
            reservationsResidentRepository.getMyReservations(auth?.username ?: "", auth?.password ?: "")
                .doOnSubscribe {
                    showProgress.postValue(true)
                }
                .doFinally {
                    showProgress.postValue(false)
                }
                .subscribe(
                    { response ->
                        handleSuccessResponse(response)
                    },
                    {
                        // Any thrown error ends the screen state with FinishByEmptyOrError, using
                        // the throwable's message or an empty string.
                        actionsData.postValue(MyReservationsActions.FinishByEmptyOrError(it.message ?: ""))
                    }
                )
        )
    }

    fun deleteReservation(id: Int, date: String) {
        disposable.add(
            reservationsResidentRepository.deleteReservations(
                userData?.username ?: "",
                userData?.password ?: "",
                date,
                id
            )
                .doOnSubscribe {
                    showProgress.postValue(true)
                }
                .doFinally {
                    showProgress.postValue(false)
                }
                .subscribe(
                    { response ->
                        if (response.response?.orZero() == 200) {
                            getMyReservations(userData)
                        }
                        // The server message is posted whether or not the delete returned 200.
                        showErrorMessage.postValue(response?.mensaje)
                    },
                    {
                        showErrorMessage.postValue(it.message)
                    }
                )
        )
    }

    /**
     * There are three outcomes. Code 200 with a null or empty espacios gives
     * FinishByEmptyOrError("Sin Reservaciones"). Code 200 with items gives LoadMyReservationsList.
     * Any other code, or a null response, finishes with the server's mensaje or an empty string.
     */
    private fun handleSuccessResponse(myReservationsResponse: MyReservationsResponse?) {
        if (myReservationsResponse?.response == 200) {
            if (myReservationsResponse.espacios.isNullOrEmpty()) {
                actionsData.postValue(MyReservationsActions.FinishByEmptyOrError("Sin Reservaciones"))
            } else {
                actionsData.postValue(MyReservationsActions.LoadMyReservationsList(myReservationsResponse.espacios))
            }
        } else {
            actionsData.postValue(MyReservationsActions.FinishByEmptyOrError(myReservationsResponse?.mensaje ?: ""))
        }
    }

}
