package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of app/password.php: response 200 (instructions sent) or 300 (unknown or inactive user),
 * and the server's text for the dialog.
 */
class ForgotPasswordResponse(
    @Expose @SerializedName("response") var response: Int,
    @Expose @SerializedName("mensaje") var message: String?
)
