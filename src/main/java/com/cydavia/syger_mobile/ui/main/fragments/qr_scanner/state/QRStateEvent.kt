/*
 * The scanner's single lookup event; as a data class, two searches for the same visitId are equal.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class QRStateEvent : StateEvent {

    data class SearchVisitById(val visitId: String) : QRStateEvent() {
        override fun errorInfo(): String = "Error buscando la visita"

        override fun eventName(): String = "SearchVisitById"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
