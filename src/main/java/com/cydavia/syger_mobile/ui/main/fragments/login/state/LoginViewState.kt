package com.cydavia.syger_mobile.ui.main.fragments.login.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.AuthToken
import kotlinx.parcelize.Parcelize

/**
 * loginFields defaults to an empty LoginFields, so a fresh state has a non-null holder with null
 * values.
 */
@Parcelize
data class LoginViewState(
    var loginFields: LoginFields? = LoginFields(),
    var authToken: AuthToken? = null
) : Parcelable
