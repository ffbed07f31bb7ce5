/*
 * Turns a Base64 text holding UTF-8 JSON into an InfoVisita. It decodes the bytes, logs both
 * forms, strips apostrophes and lets Jackson bind the result. Three Jackson binding errors are
 * logged and turned into a null result, so callers must handle null as well as a parsed object.
 */
package com.cydavia.syger_mobile.util

import android.util.Base64
import com.fasterxml.jackson.databind.exc.InvalidFormatException
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException
import com.fasterxml.jackson.module.kotlin.MissingKotlinParameterException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.cydavia.syger_mobile.models.InfoVisita
import java.nio.charset.StandardCharsets
import timber.log.Timber

object InfoVisitDecode {
    fun decode(infoVisitaEncoded: String?): InfoVisita? {
        try {
            val bytes = Base64.decode(infoVisitaEncoded, Base64.DEFAULT)
            val infoVisitaDecoded = String(bytes, StandardCharsets.UTF_8)
            Timber.d("DATA: $infoVisitaEncoded")
            Timber.d("InfovisitaDecoded: $infoVisitaDecoded")
            // Every apostrophe is removed from the whole text, keys and values alike, before
            // parsing.
            val cleanedInfoVisitaDecoded =
                infoVisitaDecoded.replace("'", "", false)
            // A Kotlin-aware mapper is built on each call, so it can fill the constructor
            // parameters of the Kotlin model class.
            return jacksonObjectMapper().readValue(cleanedInfoVisitaDecoded, InfoVisita::class.java)
        } catch (e: InvalidFormatException) {
            Timber.e("InfoVisitDecode error: ${e.message}")
        } catch (e: MissingKotlinParameterException) {
            Timber.e("InfoVisitDecode error: ${e.message}")
        } catch (e: UnrecognizedPropertyException) {
            Timber.e("InfoVisitDecode error: ${e.message}")
        }
        // Reached only after one of the caught exceptions, because a successful parse returns from
        // inside the try.
        return null
    }
}
