/*
 * Exercises the events screens reached from the visits menu. It covers the list, creating an event
 * and sharing its link, opening an event to share or delete a guest, placing a new event by taps
 * on the map, and the form's refusals. Each new screen is an activity the app only asks to start,
 * so started builds it from the recorded intent before the test touches it. createEvent and
 * pickToday fill and submit the form, and each result is checked both on screen and in the
 * server's recorded events.
 */
package com.cydavia.syger_mobile.legacy

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.DetalleEventoActivity
import com.cydavia.syger_mobile.ui.main.EventosActivity
import com.cydavia.syger_mobile.ui.main.MapaActivity
import com.cydavia.syger_mobile.ui.main.NuevoEventoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The events of the visits menu (item 7). */
class EventosTest : LegacyTest() {

    @Test
    fun createEventAndSeeItInTheList() {
        openVisitsItem("EVENTOS")
        // The controller is kept so the list screen can later be paused and resumed to make it
        // load again.
        val eventosScreen = startedController<EventosActivity>()
        val eventos = eventosScreen.get()
        waitUntil("events list") { "Cumpleaños de Sofía" in texts(eventos.window.decorView) }

        eventos.findViewById<TextView>(R.id.btnnuevoEventos).performClick()
        val nuevo = started<NuevoEventoActivity>()
        createEvent(nuevo, "Posada navideña", "Cena en la casa club", R.id.checkBoxClub)
        assertTrue("Posada navideña" in dialogTexts())
        clickText("COMPARTIR", latestDialog()!!.window!!.decorView)
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual share intent, whose text carries the event link. The link
        // must end with the new event's id.
        val link = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(nuevo.isFinishing)

        val created = server.state().events.single { it.title == "Posada navideña" }
        assertTrue(created.club)
        assertFalse(created.house)
        assertTrue(link.endsWith("evento=${created.id}"))

        // Pausing and resuming makes the list screen load again, which is how the new event
        // appears.
        eventosScreen.pause().resume()
        waitUntil("new event listed") { "Posada navideña" in texts(eventos.window.decorView) }
    }

    @Test
    fun openEventShareAndDeleteGuest() {
        openVisitsItem("EVENTOS")
        val eventos = started<EventosActivity>()
        val list = eventos.findViewById<RecyclerView>(R.id.recyclerViewEvents)
        waitUntil("events list") { "Cumpleaños de Sofía" in texts(list) }
        // Row 0 is the event whose invitation link must end in id 1.
        tapRow(list, 0)

        val detalle = started<DetalleEventoActivity>()
        val guests = detalle.findViewById<RecyclerView>(R.id.recyclerViewDetalleEvento)
        // Guests load after the screen starts, so the list is polled until both names appear in
        // order.
        waitUntil("guests") { texts(guests) == listOf("Laura Gómez", "Pedro Sánchez") }
        assertTrue("Fiesta en el jardín, traer traje de baño" in texts(detalle.window.decorView))

        detalle.findViewById<TextView>(R.id.btnCompartirInvitacion).performClick()
        val invitation = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(invitation.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("evento=1"))

        tapRow(guests, 1)
        waitUntil("guest dialog") { "Pedro Sánchez" in dialogTexts() }
        val dialog = latestDialog()!!.window!!.decorView
        // The fields are read from the dialog's own decor view, because the dialog is a window
        // separate from the activity.
        assertEquals("pedro.sanchez@correo.example", dialog.findViewById<TextView>(R.id.textViewCorreoE).text)
        assertEquals("2024-05-04 17:45:00", dialog.findViewById<TextView>(R.id.textViewFechaE).text)
        clickText("COMPARTIR", dialog)
        // The chooser for the QR image starts some time after the click, so it is polled.
        waitUntil("QR shared as an image") {
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER
        }
        val qr = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("image/*", qr.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        tapRow(guests, 1)
        waitUntil("guest dialog") { "Pedro Sánchez" in dialogTexts() }
        clickText("ELIMINAR", latestDialog()!!.window!!.decorView)
        accept(alert("Invitado eliminado"))
        waitUntil("guest gone") { texts(guests) == listOf("Laura Gómez") }
        // The deletion must reach the server as well: the event with id 1 keeps only one guest.
        assertEquals(listOf("Laura Gómez"), server.state().events.single { it.id == 1 }.guests.map { it.name })
    }

    @Test
    fun newEventIsSentWithThePlaceLastTappedOnTheMap() {
        openVisitsItem("EVENTOS")
        started<EventosActivity>().findViewById<TextView>(R.id.btnnuevoEventos).performClick()
        val nuevo = started<NuevoEventoActivity>()
        nuevo.findViewById<ImageView>(R.id.imageViewMapa).performClick()
        val mapa = started<MapaActivity>()
        val map = mapa.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // Taps need a laid-out view with a size; otherwise the computed coordinates would all be
        // zero.
        waitUntil("map shown") { map.isShown && map.width > 0 }
        // The stand-in's world map spans longitudes -180..180 across and latitudes 90..-90 down.
        tap(map, map.width / 4f, map.height / 4f)
        tap(map, map.width * 0.75f, map.height / 2f)
        // Going back closes the map, and the form then holds the last point tapped.
        mapa.onBackPressedDispatcher.onBackPressed()
        assertTrue(mapa.isFinishing)

        createEvent(nuevo, "Kermés", "En el parque", R.id.checkBoxCasa)
        val created = server.state().events.single { it.title == "Kermés" }
        // Half a degree of tolerance absorbs the rounding from pixel to coordinate.
        assertEquals(0.0, created.latitude.toDouble(), 0.5)
        assertEquals(90.0, created.longitude.toDouble(), 0.5)
    }

    @Test
    fun newEventFormRules() {
        openVisitsItem("EVENTOS")
        started<EventosActivity>().findViewById<TextView>(R.id.btnnuevoEventos).performClick()
        val nuevo = started<NuevoEventoActivity>()
        val generar = nuevo.findViewById<TextView>(R.id.btnGenerarEvento)

        // Pressing generate on an empty form is first refused for the missing date.
        generar.performClick()
        // accept presses the alert's positive button, so the form is usable for the next step.
        accept(alert("Ingresa fecha del evento..."))

        pickToday(nuevo)
        nuevo.findViewById<EditText>(R.id.textInputEditTextNombreEvento).setText("Carne asada")
        nuevo.findViewById<EditText>(R.id.textInputEditTextDescripcionEvento).setText("En el jardín")
        nuevo.findViewById<CheckBox>(R.id.checkBoxCasa).isChecked = true
        nuevo.findViewById<CheckBox>(R.id.checkBoxClub).isChecked = true
        generar.performClick()
        accept(alert("Debes seleccionar solo una opción Mi Casa o Casa Club para generar el evento..."))
        // After the refusal the button is usable again, and the server still has only its single
        // existing event.
        assertTrue(generar.isEnabled)
        assertEquals(1, server.state().events.size)
    }

    /** Fills the new event form with [title], [description], today and the Mi Casa or Casa Club box [box]; creates it. */
    private fun createEvent(nuevo: NuevoEventoActivity, title: String, description: String, box: Int) {
        nuevo.findViewById<EditText>(R.id.textInputEditTextNombreEvento).setText(title)
        nuevo.findViewById<EditText>(R.id.textInputEditTextDescripcionEvento).setText(description)
        nuevo.findViewById<CheckBox>(box).isChecked = true
        pickToday(nuevo)
        nuevo.findViewById<TextView>(R.id.btnGenerarEvento).performClick()
        // Waits for the confirmation dialog, which the callers then read or share from.
        waitUntil("event created") { "Evento creado" in dialogTexts() }
    }

    /** Opens the event date's picker and accepts the day it starts on (today) once the picker is on screen: the
     *  picker only takes its date when it is attached, and OK pressed before that picks nothing. */
    private fun pickToday(nuevo: NuevoEventoActivity) {
        nuevo.findViewById<TextView>(R.id.tvVisitDateEvent).performClick()
        val picker = latestDialog() as MaterialDialog
        waitUntil("date picker shown") {
            find(picker.window!!.decorView) { it is DatePicker }?.isAttachedToWindow == true
        }
        picker.getActionButton(WhichButton.POSITIVE).performClick()
    }
}
