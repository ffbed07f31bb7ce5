/*
 * Parcelable state of the payments screen: the years, the chosen year's payments and the payment
 * methods, each null until a reply fills it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.FormasPago
import com.cydavia.syger_mobile.models.Pago
import com.cydavia.syger_mobile.models.Year
import kotlinx.parcelize.Parcelize

@Parcelize
class MyPaymentsViewState(
    var years: Array<Year>? = null,
    var listaPagos: ArrayList<Pago>? = null,
    var paymentMethodList: Array<FormasPago>? = null
) : Parcelable
