/*
 * Formats Dates as strings in fixed patterns, and every null date falls back to the current time.
 * It also offers an uppercase helper and a helper that reformats a date string.
 */
package com.cydavia.syger_mobile.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ToSimpleString {

    companion object {
        fun convert(date: Date?): String {
            val dateToConvert: Date = if (date != null) date else Date()
            // Spanish long form with full weekday and month names; the quoted 'de' parts stay as
            // literal text.
            val simpleDateFormat = SimpleDateFormat("EEEE d 'de' MMMM 'de' yyyy", Locale.forLanguageTag("es-ES"))
            return simpleDateFormat.format(dateToConvert.time)
        }

        fun convertFromDateToString(date: Date?, formatter: SimpleDateFormat): String {
            val dateToConvert: Date = if (date != null) date else Date()
            return formatter.format(dateToConvert.time)
        }

        fun convertSimpleDate(date: Date?): String {
            val dateToConvert: Date = if (date != null) date else Date()
            // No locale is passed, so the device default applies.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(dateToConvert.time)
        }

        fun convertFechaCrea(date: Date?): String {
            val dateToConvert: Date = if (date != null) date else Date()
            // hh is the 12-hour clock, so the a marker is needed to tell morning from afternoon.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
            return simpleDateFormat.format(dateToConvert.time)
        }

        fun setToUpperCase(str: String?): String? {
            // A fixed Spanish locale keeps the case mapping independent of the device; a null
            // input stays null.
            return str?.uppercase(Locale.forLanguageTag("es-ES"))
        }

        fun fromStringToStringDate(dateStr: String?, parser : SimpleDateFormat, formatter: SimpleDateFormat): String {
            // The parser must match dateStr. A mismatch makes parse throw ParseException, which is
            // not caught here.
            return formatter.format(parser.parse(dateStr))
        }
    }
}
