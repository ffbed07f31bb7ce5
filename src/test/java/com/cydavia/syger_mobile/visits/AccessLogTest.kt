/*
 * Opens the access log from the visits menu, checks that the latest entered visit is listed first,
 * then opens one visit's sheet and compares its entry and exit times.
 */
package com.cydavia.syger_mobile.visits

import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.ToSimpleString
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** The visits that entered, latest first, and one visit's entry/exit sheet. */
class AccessLogTest : VisitsTest() {

    @Test
    fun accessLogListsEnteredVisitsAndAVisitsEntries() {
        openVisits(item = "BITÁCORA DE ACCESO")
        val list = view<RecyclerView>(R.id.recyclerViewAccessLogVisits)
        waitUntil("rows") { texts(list).containsAll(listOf("Rosa Díaz", "Visitante: Juan Pérez")) }
        // The first row is the latest visit to enter.
        assertEquals("Rosa Díaz", texts(list).first())

        clickRow(R.id.recyclerViewAccessLogVisits, "Visitante: Juan Pérez")
        val sheet = dialogWith("Juan Pérez")
        val registers = sheet.findViewById<RecyclerView>(R.id.recyclerView_visitRegisters)
        // One register row holds both the entry time and the exit time.
        waitUntil("entry and exit") { registers.childCount == 1 }
        // The expected texts come from the app's own formatter, so they follow whatever format and
        // time zone it uses.
        assertEquals(
            listOf(ToSimpleString.convertFechaCrea(Date(1717250400000)), ToSimpleString.convertFechaCrea(Date(1717261200000))),
            texts(registers)
        )
    }
}
