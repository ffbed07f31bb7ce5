package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The panic screen keeps no data: an alert's outcome is only a message. */
@Parcelize
class PanicButtonViewState : Parcelable
