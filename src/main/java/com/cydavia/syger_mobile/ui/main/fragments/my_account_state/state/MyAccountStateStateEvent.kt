/*
 * The only request of the account-statement screen fetches its years; it is a data-free object
 * that gives its error text and name and turns on the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class MyAccountStateStateEvent : StateEvent {

    object GetListYears : MyAccountStateStateEvent() {
        override fun errorInfo(): String = "Error obteniendo los años del estado de cuenta"

        override fun eventName(): String = "GetListYears"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
