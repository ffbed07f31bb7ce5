/*
 * Runs QR visit lookups for the scanner screen. setStateEvent maps SearchVisitById to
 * QRRepositoryImpl.searchVisitById and launches it with launchJob. handleNewData sets each result
 * as the whole view state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner

import com.cydavia.syger_mobile.repository.QRRepository.QRRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state.QRStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state.QRViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QRViewModel @Inject constructor(
    private val qRRepository: QRRepositoryImpl
) : BaseViewModel<QRViewState>() {

    override fun handleNewData(data: QRViewState) {
        // The state is replaced, not merged, so each result overwrites whatever visit was held
        // before.
        setViewState(data)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        launchJob(
            stateEvent,
            when (stateEvent) {
                is QRStateEvent.SearchVisitById -> qRRepository.searchVisitById(stateEvent.visitId, stateEvent)
                else -> emitInvalidStateEvent(stateEvent)
            }
        )
    }

    override fun initNewViewState() = QRViewState()
}
