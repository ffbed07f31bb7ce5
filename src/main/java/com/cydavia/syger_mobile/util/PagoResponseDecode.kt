/*
 * Parses a plain JSON string, not Base64, into PagoResponseEncoded and logs the input and the
 * result. Parse and binding failures are not caught; they propagate as JsonProcessingException
 * subtypes, as the annotation declares for Java callers.
 */
package com.cydavia.syger_mobile.util

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.cydavia.syger_mobile.models.PagoResponseEncoded
import timber.log.Timber

object PagoResponseDecode {
    @Throws(JsonProcessingException::class)
    fun decode(pagoResponseEncoded: String): PagoResponseEncoded {
        Timber.d("PagoResponseEncoded, DataState, PagoResponseEncoded: $pagoResponseEncoded")
        val pagoResponse =
            jacksonObjectMapper().readValue(pagoResponseEncoded, PagoResponseEncoded::class.java)
        Timber.d("PagoResponseDecode, DataState, Infovisita: $pagoResponse")
        return pagoResponse
    }
}
