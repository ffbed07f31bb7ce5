package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import com.cydavia.syger_mobile.util.StateMessageCallback

/**
 * Drops the message the activity has shown from MyPaymentsFragment's queue.
 */
class MyPaymentsStateMessageCallback(private val fragment: MyPaymentsFragment) : StateMessageCallback {
    override fun removeMessageFromStack() {
        fragment.viewModel.clearStateMessage()
    }
}
