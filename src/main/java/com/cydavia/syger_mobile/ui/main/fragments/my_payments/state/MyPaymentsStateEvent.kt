/*
 * The two requests of the payment screens. GetListYears carries no data. GetListPayments carries
 * the year as text and puts it into its error message, so year "2023" gives "Error obteniendo los
 * pagos de 2023". Both requests ask for the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class MyPaymentsStateEvent : StateEvent {

    object GetListYears : MyPaymentsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo los años de pagos"

        override fun eventName(): String = "GetListYears"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    class GetListPayments(val year: String) : MyPaymentsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo los pagos de $year"

        override fun eventName(): String = "GetListPayments"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
