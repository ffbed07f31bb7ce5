/*
 * Reformats an EditText as US-dollar currency while the user types, treating the typed digits as
 * cents. beforeTextChanged records the old length so that afterTextChanged can spot a deletion.
 * afterTextChanged then strips the symbols, rescales the number and writes the formatted text
 * back.
 */
package com.cydavia.syger_mobile.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class MoneyTextWatcher(editText: EditText) : TextWatcher {
    /**
     * A weak reference keeps the watcher from holding the field alive; once the field is
     * collected, formatting stops.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)
    private var lastLength = 0
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        lastLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {

        //comprueba la logitud del texto para borrar el signo de pesos
        if (lastLength > editable.length) {
            val tempString = editable.toString()
            if (tempString == "$") {
                printLogD("KeyBoard", "Entro 5");
                return
            }
        }
        val editText = editTextWeakReference.get() ?: return
        val s = editable.toString()
        if (s.isEmpty()) return
        // Detached while rewriting, otherwise setText would call this watcher again.
        editText.removeTextChangedListener(this)
        val cleanString = s.replace("[$,.]".toRegex(), "")
        val parsed: BigDecimal = try {
            // Example: "$1,234" is cleaned to "1234", scaled to 1234.00 and divided by 100 to give
            // 12.34, which is shown as "$12.34".
            BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                    .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        } catch (e: NumberFormatException) {
            editText.addTextChangedListener(this)
            return
        }
        val formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed)
        editText.setText(formatted)
        // The cursor goes to the end so that further digits append.
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }
}
