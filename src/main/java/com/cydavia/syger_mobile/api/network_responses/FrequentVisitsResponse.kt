package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to creating a visit: qrCodeImage is the URL of the new visit's QR image.
 */
class FrequentVisitsResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String,
    @Expose @SerializedName("qr") val qrCodeImage: String?
)
