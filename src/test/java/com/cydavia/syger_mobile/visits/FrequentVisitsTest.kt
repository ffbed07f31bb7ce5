/*
 * Takes a house-worker visit through its whole life against the server: created with a photo and
 * access days, listed, shown, renamed and deleted. Each stage ends on a known screen before the
 * next begins from the drawer. The server state is checked after each change: the stored type, the
 * day flags, the uploaded photo, the new name and the removal. takePhoto answers the image picker
 * that the app starts.
 */
package com.cydavia.syger_mobile.visits

import android.view.View
import android.widget.TextView
import com.cydavia.syger_mobile.R
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A house worker with days and photo, listed, shown with its QR, edited and deleted; a house worker needs a day. The photo is
 *  drawn from its file, which needs the native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrequentVisitsTest : VisitsTest() {

    @Test
    fun houseWorkerWithDaysAndPhotoIsShownEditedAndDeleted() {
        openVisits(item = "EMPLEADOS DOMÉSTICOS")
        view<View>(R.id.button_newFrequentVisit).performClick()
        view<View>(R.id.constraintLayout_editPhoto).performClick()
        takePhoto()
        type(R.id.textInputEditTextVisitName, "Lupita Ramos")
        view<View>(R.id.btn_newVisit).performClick()
        // Saving with a name and a photo but no day is refused with a toast, and nothing is sent.
        waitUntil("no day") { toast() == "Selecciones un día de acceso" }

        view<View>(R.id.chip_monday).performClick()
        view<View>(R.id.chip_wednesday).performClick()
        // Lets the save button's double-tap guard expire, so the second press is not dropped.
        later()
        view<View>(R.id.btn_newVisit).performClick()
        val qr = dialogWith("QR para compartir con su visita:")
        val visit = server.state().visits.last()
        assertEquals(3, visit.tipo)
        // Seven flags starting on Monday: picking Monday and Wednesday sets indexes 0 and 2.
        assertArrayEquals(intArrayOf(1, 0, 1, 0, 0, 0, 0), visit.dias)
        // The image field holds the server URL followed by the file key, so removing the prefix
        // leaves the key of the uploaded photo.
        assertTrue(server.state().files().containsKey(visit.imagen.removePrefix(server.url())))
        clickText("ACEPTAR", qr)
        waitUntil("home") { destination() == R.id.nav_homeFragment }

        drawer(R.id.nav_visits_2_Fragment)
        clickText("EMPLEADOS DOMÉSTICOS")
        clickRow(R.id.recyclerView_frequentVisits, "Lupita Ramos")
        waitUntil("days") { texts().containsAll(listOf("Lunes", "Miércoles")) }
        assertEquals("Lupita Ramos", view<TextView>(R.id.textView_visitName).text.toString())

        view<View>(R.id.btn_editVisit).performClick()
        // The same form is reused for editing, and its button label switches to show the edit
        // mode.
        waitUntil("edit form") { view<TextView>(R.id.btn_newVisit).text == "Guardar Cambios" }
        type(R.id.textInputEditTextVisitName, "Guadalupe Ramos")
        view<View>(R.id.btn_newVisit).performClick()
        dialogWith("Visita editada satisfactoriamente")
        pressPositive()
        // The edit keeps the same id and changes the stored visitor name.
        assertEquals("Guadalupe Ramos", server.state().visit(visit.id).info.visita.visitantes.nombre)
        assertArrayEquals(intArrayOf(1, 0, 1, 0, 0, 0, 0), visit.dias)
        waitUntil("home") { destination() == R.id.nav_homeFragment }

        drawer(R.id.nav_visits_2_Fragment)
        clickText("EMPLEADOS DOMÉSTICOS")
        clickRow(R.id.recyclerView_frequentVisits, "Guadalupe Ramos")
        // The delete is pressed only after the details screen has loaded its QR.
        waitUntil("QR loaded") { view<View>(R.id.btn_shareQR).isEnabled }
        view<View>(R.id.btn_deleteVisit).performClick()
        dialogWith("Eliminar Visita")
        pressPositive()
        dialogWith("Visita eliminada satisfactoriamente")
        pressPositive()
        assertNull(server.state().visit(visit.id))
        // After the deletion the app returns to the list, and the row disappears once the list
        // reloads.
        waitUntil("back to the list") { destination() == R.id.frequentVisitsFragment }
        waitUntil("row gone") { "Guadalupe Ramos" !in texts() }
    }

    /** The picker the app starts hands back its image file, as the camera would. */
    private fun takePhoto() {
        // The app's own request intent starts the real ImagePickerActivity, and whatever result
        // code and intent it sets are handed back to the app's activity.
        val shadow = shadowOf(activity)
        waitUntil("picker") { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult
        val picker = shadowOf(Robolectric.buildActivity(ImagePickerActivity::class.java, request.intent).setup().get())
        shadow.receiveResult(request.intent, picker.resultCode, picker.resultIntent)
    }
}
