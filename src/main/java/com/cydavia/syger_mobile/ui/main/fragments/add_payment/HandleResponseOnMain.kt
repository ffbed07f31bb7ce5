package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentStateEvent

/**
 * Back on the main thread after the voucher was encoded: uploads it for the payments just saved.
 */
fun handleResponseOnMain(fragment: AddPaymentFragmentThree, json: String) {
    fragment.viewModel.setStateEvent(AddPaymentStateEvent.SavePaymentImage(json))
}
