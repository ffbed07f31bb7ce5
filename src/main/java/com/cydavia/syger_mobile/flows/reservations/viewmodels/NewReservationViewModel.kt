/*
 * Drives the new-reservation flow, holding its state in fields between calls. The expected order
 * is setAuth and setSpaceData, then getSpaceDetail for a date, then setHour and
 * reservationHourSet. On the paid path, continueWithPayment and proceedConfirmation follow, and
 * confirmReservation comes last. getSpaceDetail records the cost, and reservationHourSet branches
 * on it to a direct confirmation or a checkout action. confirmReservation sends everything
 * gathered so far in one repository call and posts FinishWithSuccess only when the response code
 * is 200.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.cydavia.syger_mobile.base.SygerBaseViewModel
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.flows.reservations.actions.NewReservationsActions
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository
import com.cydavia.syger_mobile.util.SingleLiveEvent
import com.cydavia.syger_mobile.util.orZero
import javax.inject.Inject
import okhttp3.MultipartBody
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewReservationViewModel @Inject constructor(
    authDataStore: AuthDataStoreImpl,
    private val reservationsResidentRepository: ReservationsResidentRepository
) : SygerBaseViewModel() {

    private val actionsEvent = SingleLiveEvent<NewReservationsActions>()

    val actions: LiveData<NewReservationsActions> = actionsEvent

    val auth = authDataStore.authPreferencesFlow.asLiveData()


    var spaceName = ""
    var spaceDate = ""
    var spaceHour = ""
    /**
     * Set by getSpaceDetail, with 0.0 when the server's costo is null. setSpaceData does not reset
     * it, so it keeps the last value until the next successful detail load.
     */
    var cost: Double = 0.0

    private var userData: AuthPrefs? = null

    private var spaceId = 0

    private var observaciones = ""

    /**
     * Set only by proceedConfirmation and cleared by setSpaceData, so on the free path it stays
     * null when confirmReservation sends it.
     */
    private var paymentImg: MultipartBody.Part? = null
    private var paymentDate = ""
    private var imgString: String? = null

    fun setSpaceData(id: Int, name: String) {
        spaceId = id
        spaceName = name
        // A new reservation starts without the observations, payment date and voucher of an earlier one.
        observaciones = ""; paymentDate = ""; paymentImg = null
    }

    fun setAuth(auth: AuthPrefs?) {
        userData = auth
    }

    fun getSpaceDetail(fecha: String) {
        // The date is stored before the request, so confirmReservation uses it even if this
        // request fails.
        spaceDate = fecha
        disposable.add(
            reservationsResidentRepository.getDetailSpaces(
                userData?.username ?: "",
                userData?.password ?: "",
                fecha,
                spaceId
            )
                .doOnSubscribe { showProgress.postValue(true) }
                .doFinally { showProgress.postValue(false) }
                .subscribe(
                    {
                        // Code 300 shows the server message and emits no hours. In that case cost
                        // also keeps its previous value.
                        if (it.response == 300) {
                            showErrorMessage.postValue(it.mensaje)
                        } else {
                            cost = it.costo ?: 0.0
                            val horariosCompleto = it.horarios
                            // Only entries whose disponible is 1 are kept. A null horarios list
                            // passes null on to ShowAvailableHours. The action receives the raw
                            // costo, which may be null, while cost has already fallen back to 0.0.
                            val horariosDisponibles = horariosCompleto?.filter { it.disponible == 1 }
                            actionsEvent.postValue(NewReservationsActions.ShowAvailableHours(
                                horariosDisponibles,
                                it.costo,
                                it.reservaciones
                            ))
                        }
                    },
                    {
                        showErrorMessage.postValue(it.message ?: "")
                    }
                )
        )
    }

    fun setHour(hour: String) {
        spaceHour = hour
    }

    fun reservationHourSet() {
        // This is an exact comparison. For example, a null costo gives a cost of 0.0 and the
        // confirm action, while a costo of 150.0 leads to checkout.
        if (cost == 0.0) {
            actionsEvent.postValue(NewReservationsActions.GoToConfirmReservation)
        } else {
            actionsEvent.postValue(NewReservationsActions.GoToReservationCheckout)
        }
    }


    /**
     * On the free path, observaciones and paymentDate are the empty strings left by setSpaceData,
     * and paymentImg is null.
     */
    fun confirmReservation() {
        disposable.add(
            reservationsResidentRepository.confirmReservation(
                userData?.username ?: "",
                userData?.password ?: "",
                spaceDate,
                spaceHour,
                spaceId,
                paymentImg,
                observaciones,
                paymentDate
            )
                .doOnSubscribe { showProgress.postValue(true) }
                .doFinally { showProgress.postValue(false) }
                .subscribe(
                    {
                        // Both branches show the server message, but only code 200 also emits
                        // FinishWithSuccess.
                        if (it.response?.orZero() == 200) {
                            showErrorMessage.postValue(it.mensaje)
                            actionsEvent.postValue(NewReservationsActions.FinishWithSuccess)
                        } else {
                            showErrorMessage.postValue(it.mensaje)
                        }
                    },
                    {
                        showErrorMessage.postValue(it.message ?: "")
                    }
                )
        )
    }

    fun continueWithPayment(observations: String?, date: String) {
        // A null observations value is stored as an empty string.
        this.observaciones = observations ?: ""
        this.paymentDate = date
    }

    fun proceedConfirmation(img: MultipartBody.Part?) {
        // This only stores the part. It is uploaded later, when confirmReservation runs.
        this.paymentImg = img
    }
}
