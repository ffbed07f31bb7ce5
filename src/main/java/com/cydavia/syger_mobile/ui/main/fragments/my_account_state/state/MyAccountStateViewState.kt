/*
 * A Parcelable holder of the statement years, which stays null until a reply sets it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.Year
import kotlinx.parcelize.Parcelize

@Parcelize
class MyAccountStateViewState(
    var listYears: Array<Year>? = null
) : Parcelable
