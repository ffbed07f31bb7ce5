package com.cydavia.syger_mobile.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * What a visit's QR holds once QRDecode has Base64-decoded it: JSON with the visit's id
 * ({"idVisita":"12"}); other keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QRCode(
    val idVisita: String? = null
)
