/*
 * Follows one visit a resident created. The guard opens it, takes the ID photo through the image
 * picker, enters a sticker number and registers the entry. The guard then reopens the visit and
 * registers the exit, and finally checks both times in its register list. Each step is checked
 * against the server's recorded visit, files and notifications as well as the screen.
 */
package com.cydavia.syger_mobile.guard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.ToSimpleString
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A visit's details; the guard registers its entry (with the ID photo), then its exit, and sees both. */
class VisitEntryExitTest : GuardTest() {

    @Test
    fun entryThenExitAreRegisteredAndShown() {
        val visit = residentVisit("Pedro Páramo", "JAL-101-A")
        openTodayVisits()
        openVisit("Calle Encino #14", "Pedro Páramo")
        assertTrue(texts().containsAll(listOf("Carlos Méndez Soto", "Calle Encino 14")))
        // Before any entry exists, the exit button is disabled.
        assertFalse(view<View>(R.id.btn_generateOutputNormaltVisit).isEnabled)

        view<View>(R.id.ivIdentificacionAccessDetails).performClick()
        takePhoto()
        waitUntil("photo taken") { getString(R.string.imagen_capturada_correctamente) in texts() }
        type(R.id.textInputEditTextMarbeteGAD, "m-77")
        // This value is in seconds since the epoch, the unit of fechaEntrada. The saved entry time
        // must fall between this moment and the moment after saving.
        val before = System.currentTimeMillis() / 1000
        view<View>(R.id.btn_generateInputNormaltVisit).performClick()
        dialogWith("-Imagen de las placas")
        pressPositive()
        dialogWith("La visita se guardo correctamente")
        pressPositive()
        val entry = visit.info.visita.visitantes.registros.last()
        assertTrue(entry.fechaEntrada in before..System.currentTimeMillis() / 1000)
        // The sticker number was typed in lower case, and it is saved in upper case.
        assertEquals("M-77", entry.marbete)
        // identificacion holds a full URL. Stripping the server's base leaves the path that keys
        // the files map.
        assertNotNull(server.state().files()[visit.identificacion.substringAfter(server.url())])

        openVisit("Calle Encino #14", "Pedro Páramo")
        assertFalse(view<View>(R.id.btn_generateInputNormaltVisit).isEnabled)
        view<View>(R.id.btn_generateOutputNormaltVisit).performClick()
        dialogWith("¿Desea continuar?")
        pressPositive()
        dialogWith("La visita se guardo correctamente")
        pressPositive()
        val exit = visit.info.visita.visitantes.registros.last().fechaSalida
        assertEquals("Salida de visita", server.state().user("carlos.mendez").notifications.last().title)

        openVisit("Calle Encino #14", "Pedro Páramo")
        val registers = view<RecyclerView>(R.id.rvGuestAccess)
        waitUntil("entry and exit") { registers.childCount == 1 }
        // The stored times are in seconds, so each is multiplied by 1000 for Date and then
        // formatted as the row shows it.
        assertEquals(listOf(ToSimpleString.convertFechaCrea(Date(entry.fechaEntrada * 1000)),
            ToSimpleString.convertFechaCrea(Date(exit * 1000))), texts(registers))
    }

    private fun getString(id: Int) = activity.getString(id)

    /** The picker the app starts hands back its image file, as the camera would. */
    private fun takePhoto() {
        val shadow = shadowOf(activity)
        // The picker is started for a result. Waiting until one is recorded keeps the next line
        // from reading an empty queue.
        waitUntil("picker") { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult
        val picker = shadowOf(Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get())
        shadow.receiveResult(request.intent, picker.resultCode, picker.resultIntent)
    }
}
