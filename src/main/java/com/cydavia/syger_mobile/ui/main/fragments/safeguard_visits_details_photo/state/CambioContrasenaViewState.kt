package com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The change-password screen: after a successful change, passwords holds the server's reply and
 * the new password (in that order) and userId the user; changePasswordFields the typed fields.
 */
@Parcelize
data class CambioContrasenaViewState(
    var passwords: Set<String>? = null,
    var userId: Int? = null,
    var changePasswordFields: ChangePasswordFields? = null
) : Parcelable {

    @Parcelize
    data class ChangePasswordFields(
        var currentPass: String? = null,
        var newPass: String? = null,
        var confirmPass: String? = null
    ) : Parcelable
}
