/*
 * Covers normal visits: creating one with a name, plate and date, using the QR dialog's share and
 * copy buttons, reopening the visit's sheet from the list and deleting it. Another test recreates
 * the activity while a seeded visit's sheet is open and expects the sheet to be shown again with
 * its data. The last test checks that the form's required fields block a save. Each change is
 * checked against the server's stored visits as well as the screen.
 */
package com.cydavia.syger_mobile.visits

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A normal visit made from the list, shown with its QR, then deleted; and the fields it needs. */
class NormalVisitsTest : VisitsTest() {

    @Test
    fun newVisitIsListedShownWithItsQrAndDeleted() {
        openVisits(item = "VISITAS")
        // The seeded visit shows that the list has loaded before the form is opened.
        waitUntil("seeded visit") { "Visitante: Juan Pérez" in texts() }
        clickText("Nueva Visita")
        type(R.id.textInputEditTextVisitName, "Ma. Elena Ruiz")
        type(R.id.textInputEditTextVehicleMatricula, "JKL-123-A")
        pickToday()
        view<View>(R.id.btnGenerarVisitaResidente).performClick()

        val qr = dialogWith("Visitante: Ma. Elena Ruiz")
        val visit = server.state().visits.last()
        assertEquals("Ma. Elena Ruiz", visit.info.visita.visitantes.nombre)
        // Each button does what it reads: the image goes to the share sheet, the link to the clipboard.
        val shareImage = find(qr) { it is TextView && it.text == "Compartir imagen" }!!
        // The share button stays disabled until the QR image has loaded.
        waitUntil("QR loaded") { shareImage.isEnabled }
        clickText("Compartir imagen", qr)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent carries the QR image as a stream URI.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        clickText("Copiar enlace", qr)
        assertEquals("Link copiado", toast())
        val clipboard = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The copied link ends with the QR file path built from the visit's id.
        assertTrue(clipboard.endsWith("/gr/qr/visita_${visit.id}.png"))
        clickText("ACEPTAR", qr)
        waitUntil("home") { destination() == R.id.nav_homeFragment }

        drawer(R.id.nav_visits_2_Fragment)
        clickText("VISITAS")
        clickRow(R.id.rvMisVisitas, "Visitante: Ma. Elena Ruiz")
        val sheet = dialogWith("Ma. Elena Ruiz")
        assertEquals("JKL-123-A", sheet.findViewById<TextView>(R.id.tvPlacasEntrada).text.toString())
        // The sheet loads its QR image asynchronously, so the test waits for a bitmap drawable.
        waitUntil("QR image") { sheet.findViewById<ImageView>(R.id.ivQR).drawable is BitmapDrawable }

        sheet.findViewById<View>(R.id.btnDeleteVisit).performClick()
        dialogWith("Visita eliminada satisfactoriamente")
        pressPositive()
        // The visit is removed on the server, not only from the list.
        assertNull(server.state().visit(visit.id))
        waitUntil("row gone") { "Visitante: Ma. Elena Ruiz" !in texts() }
    }

    @Test
    fun visitSheetShownAgainAfterRotation() {
        openVisits(item = "VISITAS")
        clickRow(R.id.rvMisVisitas, "Visitante: Juan Pérez")
        dialogWith("Juan Pérez")
        // Recreating the activity is the same as a configuration change such as a rotation.
        controller.recreate()
        // Five seconds of looper time let the restored screen reload and show its sheet again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val sheet = dialogWith("Juan Pérez")
        assertEquals("JAL-555-K", sheet.findViewById<TextView>(R.id.tvPlacasEntrada).text.toString())
    }

    @Test
    fun aVisitNeedsADateAndAName() {
        openVisits(item = "VISITAS")
        clickText("Nueva Visita")
        // The count is taken before any press, to prove later that neither refused attempt stored
        // a visit.
        val visits = server.state().visits.size
        view<View>(R.id.btnGenerarVisitaResidente).performClick()
        waitUntil("no date") { toast() == "Complete los campos obligatorios" }

        // Without the reset, the earlier toast would satisfy the next wait at once.
        ShadowToast.reset()
        pickToday()
        // Lets the button's double-tap guard expire before the second press.
        later()
        view<View>(R.id.btnGenerarVisitaResidente).performClick()
        waitUntil("no name") { toast() == "Complete los campos obligatorios" }
        assertEquals(visits, server.state().visits.size)
        // A refused save leaves the app on the form.
        assertTrue(destination() == R.id.residentNewVisit)
    }
}
