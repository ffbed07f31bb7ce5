/*
 * Drives the reservation screens through the running app and checks both what it shows and what
 * the server's state ends up holding. The private helpers form one path that must run in order:
 * openSpaces lands on the loaded spaces list, openSpaceInAWeek opens one space and picks the date
 * seven days ahead, pickHour selects a free slot and presses reserve, and confirm accepts and
 * waits for home. Every step idles the main looper or waits on a condition before the next one,
 * because navigation and server replies arrive asynchronously. The helpers read the same dates
 * that the server stores, so a reservation can be found by its date.
 */
package com.cydavia.syger_mobile.reservations

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.State
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Reservations: spaces list, reserving a free and a paid space, deleting one, a date with no free hours. */
class ReservationsTest : AppTest() {

    /**
     * JUnit builds a new instance for each test, so each test gets the day seven days after its
     * own start. Calendar.add carries into the month, so a run on the 28th of a 30-day month gives
     * the 5th of the next month.
     */
    private val inAWeek = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
    /**
     * Locale.US keeps the digits ASCII under any default locale, which matters because this text
     * must match the server's dates and the toast word for word.
     */
    private val inAWeekText = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(inAWeek.time)

    /**
     * Runs the tasks already queued on the paused main looper, so the work a click posts has
     * finished before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSpaces() {
        launchLoggedIn()
        drawer(R.id.nav_reservationsFragment)
        // The space appears only once the list has come back from the server, so it marks the
        // screen as ready.
        waitUntil("spaces") { "Asador" in texts() }
    }

    /** The shown row of [list] holding [text]. */
    private fun row(list: Int, text: String): View {
        waitUntil("row \"$text\"") { rowOrNull(list, text) != null }
        // The wait only reports a condition, so the row is looked up again; it cannot be null here
        // unless the list rebinds in between.
        return rowOrNull(list, text)!!
    }

    private fun rowOrNull(list: Int, text: String): View? {
        // Null while the list is not in the current layout, for example before navigation ends, so
        // the waits above keep polling instead of failing.
        val rv = activity.findViewById<RecyclerView>(list) ?: return null
        // Only attached children are searched, so a row scrolled out of view is never found; a row
        // matches when any of its texts contains the string.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    private fun click(id: Int) {
        // A missing id fails at once with a NullPointerException instead of being waited for.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens the date picker behind [id], picks [date] and accepts; the picker gets a copy, as it moves the calendar it is given. */
    private fun pickDate(id: Int, date: Calendar) {
        click(id)
        val dialog = latestDialog() as MaterialDialog
        // The first DatePicker in the dialog's view tree is the one that gets set.
        find(dialog.window!!.decorView) { it is DatePicker }.let { (it as DatePicker).setDate(date.clone() as Calendar, true) }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }


    /** Opens [space], picks the date a week ahead and waits for its hours. */
    private fun openSpaceInAWeek(space: String) {
        row(R.id.recyclerView_spaces, space).performClick()
        idle()
        waitUntil("space details") { destination() == R.id.reservationsSpaceDetailFragment }
        pickDate(R.id.constraintLayout_datePicker, inAWeek)
    }

    private fun pickHour(hour: String) {
        // The click goes to the row's radio button, not to the row itself, because the button is
        // what selects the hour.
        row(R.id.recycler_hours, "Hora: $hour").findViewById<View>(R.id.radioButton_time).performClick()
        idle()
        click(R.id.btnReservar)
    }

    private fun confirm() {
        // Reaching home after the confirm click is the sign that the app finished saving.
        waitUntil("confirmation") { destination() == R.id.reservationConfirmationFragment }
        click(R.id.btnConfirmReservation)
        waitUntil("home") { destination() == R.id.nav_homeFragment }
    }

    private fun reservationsOf(userId: Int): List<State.Reservation> = server.state().reservations.filter { it.userId == userId }

    @Test
    fun spacesListShowsTheCompanySpacesAndMessage() {
        openSpaces()
        waitUntil("message") { "Residencial Los Robles: 3 espacios para reservar" in texts() }
        assertTrue(texts().containsAll(listOf("Salón de eventos", "Asador", "Cancha de tenis")))
        assertFalse("Alberca" in texts())
    }

    @Test
    fun freeSpaceReservedThenHourTakenAndListed() {
        openSpaces()
        openSpaceInAWeek("Asador")
        pickHour("15:00 - 18:00")
        confirm()
        // The toast text is built from the space, the yyyy-MM-dd date and the hour range.
        assertTrue(ShadowToast.showedToast("Reservación de Asador registrada para el $inAWeekText de 15:00 - 18:00"))
        // single fails on zero or on several matches, so a duplicate reservation on that date also
        // fails the test.
        val made = reservationsOf(1).single { it.date == inAWeekText }
        assertEquals("15:00 - 18:00", made.hour)
        // A free space's reservation is stored valid at once, unlike the paid one below.
        assertTrue(made.valid)

        drawer(R.id.nav_reservationsFragment)
        openSpaceInAWeek("Asador")
        // When the same date is opened again, the taken hour is listed among its reservations and
        // is no longer offered as a free hour, while other hours still are.
        row(R.id.recycler_reservations, "Hora: 15:00 - 18:00 - Ana López Ruiz")
        assertTrue(rowOrNull(R.id.recycler_hours, "Hora: 15:00 - 18:00") == null)
        assertTrue(rowOrNull(R.id.recycler_hours, "Hora: 09:00 - 12:00") != null)

        click(R.id.button_cancel)
        click(R.id.button_myReservations)
        assertTrue(texts(row(R.id.recyclerView_myReservations, inAWeekText)).contains("Asador"))
    }

    @Test
    fun paidSpaceGoesThroughCheckoutAndVoucher() {
        openSpaces()
        openSpaceInAWeek("Salón de eventos")
        pickHour("10:00 - 14:00")
        // A paid space goes to checkout instead of the confirmation screen.
        waitUntil("checkout") { destination() == R.id.reservationCheckoutFragment }
        assertTrue("Costo: 500.0" in texts())
        // This picker sets the payment date to today, which the assertion on paymentDate below
        // expects.
        pickDate(R.id.constraintLayout_datePicker, Calendar.getInstance())
        activity.findViewById<EditText>(R.id.editText_observaciones).setText("Cumpleaños, 40 invitados")
        click(R.id.btnConfirmReservation)
        waitUntil("payment") { destination() == R.id.reservationPaymentFragment }

        // An 8×8 bitmap compressed to JPEG at quality 50; these exact bytes are later compared
        // with the stored file, so the upload must not change them.
        val voucher = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 50, it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/77")
        // When the app opens the picked URI, the shadow content resolver serves these bytes.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(voucher) }
        click(R.id.btnSelectPhotoAddPayment)
        waitUntil("gallery") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The gallery request is answered with RESULT_OK and the picked URI, as a gallery app
        // would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        click(R.id.btnGuardarPago)
        confirm()

        val made = reservationsOf(1).single { it.date == inAWeekText }
        assertEquals("10:00 - 14:00", made.hour)
        assertEquals("Cumpleaños, 40 invitados", made.observations)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time), made.paymentDate)
        // A paid reservation is stored as not yet valid.
        assertFalse(made.valid)
        // The reservation's voucher field is the key of the uploaded file in the server's files.
        assertArrayEquals(voucher, server.state().files()[made.voucher])
    }

    @Test
    fun reservationDeleted() {
        openSpaces()
        click(R.id.button_myReservations)
        // After the deletion the assertions below expect user 1 to have no reservations left, and
        // the app to show both the deletion toast and the empty-list toast.
        row(R.id.recyclerView_myReservations, "2030-05-18").findViewById<View>(R.id.button_myReservations).performClick()
        waitUntil("back to the spaces") { destination() == R.id.nav_reservationsFragment }
        assertTrue(ShadowToast.showedToast("Reservación eliminada") && ShadowToast.showedToast("Sin Reservaciones"))
        assertTrue(reservationsOf(1).isEmpty())
    }

    @Test
    fun dateWithNoFreeHours() {
        // Seeds two valid reservations of another user for space 3 on the target date before the
        // app loads, which the test expects to take every hour of the space it opens.
        listOf("07:00 - 08:00", "08:00 - 09:00").forEachIndexed { i, taken ->
            server.state().reservations.add(State.Reservation().apply { id = 100 + i; spaceId = 3; userId = 2; date = inAWeekText; hour = taken; valid = true })
        }
        openSpaces()
        openSpaceInAWeek("Cancha de tenis")
        // With no free hours the app shows a dialog instead of an hour list.
        waitUntil("no free hours") { latestDialog()?.isShowing == true && "Sin espacios disponibles" in dialogTexts() }
        row(R.id.recycler_reservations, "Hora: 08:00 - 09:00 - Carlos Méndez Soto")
        // The free-hour list is checked through its adapter, because an empty list has no child
        // rows to search.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_hours).adapter!!.itemCount)
    }
}
