/*
 * Backs the payments screen. GetListYears and GetListPayments(year) go to the repository through
 * launchJob, and handleNewData merges each reply into the current view state. The view model also
 * keeps the spinner's bookkeeping as plain public fields: the selected position, a sorted map from
 * position to year, whether the spinner was filled, and the last years array. Because these fields
 * live in the view model, they outlast the fragment's view.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import com.cydavia.syger_mobile.models.Year
import com.cydavia.syger_mobile.repository.MyPaymentsRepository.MyPaymentsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TreeMap
import javax.inject.Inject

@HiltViewModel
class MyPaymentsViewModel @Inject constructor(
    private val myPaymentsRepository: MyPaymentsRepositoryImpl
) : BaseViewModel<MyPaymentsViewState>() {

    /** Spinner state kept by MyPaymentsFragment; yearsList maps spinner positions to years. */
    var spinnerPositionSelected: Int = 0
    /**
     * A TreeMap keeps its keys in ascending order, so iterating it yields positions 0, 1, 2 in
     * order; it stays null until something assigns it.
     */
    var yearsList: TreeMap<Int, String>? = null
    var spinnerWasFilled: Boolean = false
    var years: Array<Year>? = null

    /**
     * Years and payments come in separate replies; each one updates only its own fields.
     */
    override fun handleNewData(data: MyPaymentsViewState) {
        // A null field never clears an old value. For example, a reply with only listaPagos keeps
        // the years already loaded.
        val update = getCurrentViewStateOrNew()
        data.years?.let {
            // The years are also stored in the years field, next to the spinner state.
            years = it
            update.years = it
        }
        data.listaPagos?.let { update.listaPagos = it }
        data.paymentMethodList?.let { update.paymentMethodList = it }
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        launchJob(
            stateEvent,
            when (stateEvent) {
                is MyPaymentsStateEvent.GetListYears ->
                    myPaymentsRepository.getListYears(stateEvent)
                is MyPaymentsStateEvent.GetListPayments ->
                    myPaymentsRepository.getListPaymentsData(stateEvent, stateEvent.year)
                else -> emitInvalidStateEvent(stateEvent)
            }
        )
    }

    override fun initNewViewState() = MyPaymentsViewState()

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
