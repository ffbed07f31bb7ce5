/*
 * Reads a QR payload made of Base64 over UTF-8 JSON and binds it to QRCode. It returns null when
 * the Base64 or the JSON syntax is invalid.
 */
package com.cydavia.syger_mobile.util

import android.util.Base64
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.cydavia.syger_mobile.models.QRCode
import java.nio.charset.StandardCharsets

object QRDecode {
    fun decode(qrCode: String): QRCode? {
        var visitaQRCode: QRCode? = null
        try {
            val bytes = Base64.decode(qrCode, Base64.DEFAULT)
            val qrDecoded = String(bytes, StandardCharsets.UTF_8)
            printLogD("QRDecode", "QR decoded: $qrDecoded")
            // Only JsonParseException is caught from Jackson, so binding errors such as a missing
            // or mistyped field still reach the caller.
            visitaQRCode = jacksonObjectMapper().readValue(qrDecoded, QRCode::class.java)
            printLogD("QRDecode", "visitaQRCode: $visitaQRCode")
        } catch (e: JsonParseException) {
            // Invalid content: the result stays null
        } catch (e: IllegalArgumentException) {
            // Invalid Base64: the result stays null
        }
        return visitaQRCode
    }
}
