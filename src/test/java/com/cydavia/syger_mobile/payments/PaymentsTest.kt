/*
 * Drives the payment screens against the stub server. It covers the yearly payment list with a
 * detail sheet and voucher, a return home once the stored password changes mid-session, and the
 * three-step add-payment flow with its validation. It also covers the yearly statement rendered to
 * a PDF and the bank-data screen with copy to clipboard. Each test logs in, opens a drawer item or
 * tile, drives the views directly and idles the main looper after taps so navigation and dialogs
 * settle. Results are checked on screen and in server.state(), whose payments and files the add
 * flow writes.
 */
package com.cydavia.syger_mobile.payments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.DatosBancariosActivity
import com.cydavia.syger_mobile.ui.main.fragments.full_screen_image.FullScreenImageArgs
import com.github.barteksc.pdfviewer.PDFView
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.time.Duration

/** My payments, add payment in three steps, account statement, bank data. */
class PaymentsTest : AppTest() {

    @Test
    fun myPaymentsListsYearsAndPaymentsWithDetailAndVoucher() {
        launchLoggedIn()
        drawer(R.id.nav_myPaymentsFragment)
        val spinner = activity.findViewById<Spinner>(R.id.spinnerMyPayments)
        // The spinner lists only years that have payments, newest first.
        waitUntil("years") { spinner.adapter?.count == 2 }
        assertEquals(listOf("2024", "2023"), (0 until 2).map { spinner.adapter.getItem(it) })
        waitUntil("2024 payments") { "Cuota extraordinaria" in texts(payments()) }
        // The 2024 list formats amounts as "$ 1500.00" and shows a rejected payment's notice.
        assertTrue(texts(payments()).containsAll(listOf("Enero 2024", "$ 1500.00", "Pago rechazado, comunícate con la administración")))

        // Changing the selection reloads the list for 2023.
        spinner.setSelection(1)
        waitUntil("2023 payments") { "Noviembre 2023" in texts(payments()) }
        // The first row opens its detail sheet as a dialog, whose texts are then read.
        row(0).performClick()
        idle()
        waitUntil("detail sheet") { "TR-88412" in dialogTexts() }
        assertTrue(dialogTexts().containsAll(listOf("Pago validado", "Noviembre 2023", "$ 850.00",
            "Transferencia bancaria", "Transferencia desde Banorte", "domingo 5 de noviembre de 2023")))

        // The voucher button navigates to the full-screen image, passing the photo URL as a
        // navigation argument.
        latestDialog()!!.findViewById<View>(R.id.btnPaymentVoucherDetails).performClick()
        idle()
        assertEquals(R.id.fullScreenImage, destination())
        val photo = FullScreenImageArgs.fromBundle(navArguments()).keyPaymentPhoto!!
        assertEquals(server.url() + "/gr/static/img/recibo_pago1.png", photo)
        // The URL must point at the stub server's static image, and reading it must return the
        // same bytes as the resource the server serves.
        assertTrue(URL(photo).readBytes().contentEquals(voucherBytes()))
    }

    @Test
    fun myPaymentsGoesHomeWhenTheSessionHasEnded() {
        launchLoggedIn()
        drawer(R.id.nav_myPaymentsFragment)
        val spinner = activity.findViewById<Spinner>(R.id.spinnerMyPayments)
        waitUntil("2024 payments") { "Cuota extraordinaria" in texts(payments()) }
        // Changing the password in the server state ends the session. The next request, made by
        // the year change, sends the app home.
        server.state().user("ana.lopez").password = "cambiada"
        spinner.setSelection(1)
        waitUntil("home") { destination() == R.id.nav_homeFragment }
    }

    @Test
    fun addPaymentInThreeStepsWithVoucherThenListed() {
        launchLoggedIn()
        drawer(R.id.nav_addPaymentFragmentOne)
        // step 1: the purse offered by the snackbar, folio and amount
        waitUntil("purse offer") { "Monedero: 150.50" in texts() }
        // Accepting the snackbar offer fills the purse field, formatted as "$150.50".
        clickText("Agregar")
        assertEquals("$150.50", field(R.id.textInputEditTextMonedero).text.toString())
        field(R.id.textInputEditTextFolio).setText("TR-555")
        field(R.id.textInputEditTextMonto).setText("100000")
        // The amount field reads digits as cents, so "100000" shows as "$1,000.00".
        assertEquals("$1,000.00", field(R.id.textInputEditTextMonto).text.toString())
        click(R.id.btnContinueToSecondFragment)
        waitUntil("amount confirmation") { "Monto ingresado: $1,000.00" in dialogTexts() }
        // The total is 1000.00 + 150.50 = 1150.5, shown without the trailing zero.
        assertTrue(dialogTexts().containsAll(listOf("Monedero: $150.50", "Total a pagar: $1150.5")))
        // The dialog's own positive layout confirms the amount and moves to step two.
        latestDialog()!!.findViewById<View>(R.id.positiveButtonLayoutAmount).performClick()
        idle()

        // step 2: two concepts, 150.00 left over
        assertEquals(R.id.addPaymentFragmentTwo, destination())
        concept("Cuota de mantenimiento").performClick()
        concept("Tarjeta de acceso").performClick()
        // Of 1150.50, 150.00 is left, so the two concepts together cost 1000.50.
        assertTrue("Saldo restante: $150.00" in texts())
        click(R.id.btnContinueToThirdFragment)

        // step 3: a voucher from the gallery, then save
        assertEquals(R.id.addPaymentFragmentThree, destination())
        click(R.id.btnSelectPhotoAddPaymentThree)
        waitUntil("gallery") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The voucher is written from the server's resource, so the uploaded bytes are known.
        val voucher = File(activity.cacheDir, "voucher.png").apply { writeBytes(voucherBytes()) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(voucher)))
        idle()
        // The save button is tapped soon after other taps, so the double-tap guard has to lapse
        // first.
        later()
        click(R.id.btnGuardarPago)
        waitUntil("saved") { "El comprobante y el pago se han guardado correctamente" in dialogTexts() }

        val added = server.state().payments.filter { it.folio == "TR-555" }
        // Two records share the folio, and 850.00 + 150.50 = 1000.50, the cost of the two concepts
        // rather than the 1150.50 entered.
        assertEquals(listOf("850.00", "150.50"), added.map { it.amount })
        // Every record belongs to user 1, is unvalidated ("0") with method "1", and has a photo.
        assertTrue(added.all { it.userId == 1 && it.valid == "0" && it.method == "1" && it.photo.isNotEmpty() })
        // The uploaded voucher must exist and be non-empty in the server's files under "/gr/".
        assertTrue(server.state().files()["/gr/" + added[0].photo]!!.isNotEmpty())

        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        waitUntil("home") { destination() == R.id.nav_homeFragment }
        drawer(R.id.nav_myPaymentsFragment)
        val spinner = activity.findViewById<Spinner>(R.id.spinnerMyPayments)
        waitUntil("years") { (spinner.adapter?.count ?: 0) > 0 }
        // The year of the new payment is selected by value, since its position in the spinner is
        // not fixed.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == added[0].year })
        waitUntil("new payments listed") { "Tarjeta de acceso" in texts(payments()) }
        // The new payments are listed as pending validation, including the 150.50 one.
        assertTrue(texts(payments()).containsAll(listOf("$ 150.50", "Pago pendiente por validar")))
    }

    @Test
    fun addPaymentRejectsMissingAmountAndEmptyConcepts() {
        launchLoggedIn()
        drawer(R.id.nav_addPaymentFragmentOne)
        // The form layout becomes visible only once the screen has loaded, so typing waits for it.
        waitUntil("form") { activity.findViewById<View>(R.id.constraintLayoutAddPayment).visibility == View.VISIBLE }
        field(R.id.textInputEditTextFolio).setText("TR-9")
        click(R.id.btnContinueToSecondFragment)
        // With no amount, and then with a zero amount, continuing only shows a toast and stays on
        // step one.
        waitUntil("no amount") { ShadowToast.getTextOfLatestToast() == "Ingrese el monto del depósito" }
        field(R.id.textInputEditTextMonto).setText("0")
        click(R.id.btnContinueToSecondFragment)
        waitUntil("zero amount") { ShadowToast.getTextOfLatestToast() == "El monto debe ser mayor a cero" }
        assertEquals(R.id.nav_addPaymentFragmentOne, destination())

        // "50000" is read as $500.00.
        field(R.id.textInputEditTextMonto).setText("50000")
        click(R.id.btnContinueToSecondFragment)
        waitUntil("amount confirmation") { "Monto ingresado: $500.00" in dialogTexts() }
        latestDialog()!!.findViewById<View>(R.id.positiveButtonLayoutAmount).performClick()
        idle()
        click(R.id.btnContinueToThirdFragment)
        waitUntil("no concept") { ShadowToast.getTextOfLatestToast() == "Seleccione al menos un concepto" }
        concept("Cuota de mantenimiento").performClick()
        // A single concept costing 850.00 leaves 500.00 − 850.00 = −350.00.
        assertTrue("Saldo restante: $-350.00" in texts())
        // The continue button was tapped moments ago, so the double-tap guard has to lapse before
        // this tap counts.
        later()
        click(R.id.btnContinueToThirdFragment)
        waitUntil("not covered") { ShadowToast.getTextOfLatestToast() == "El monto no cubre los conceptos seleccionados" }
        assertEquals(R.id.addPaymentFragmentTwo, destination())
        // None of the refused attempts stored a payment.
        assertTrue(server.state().payments.none { it.folio == "TR-9" })
    }

    @Test
    fun statementOfAYearOpensAsPdf() {
        launchLoggedIn()
        drawer(R.id.nav_myAccountStateFragment)
        val years = activity.findViewById<ListView>(R.id.lvAccountStateYears)
        waitUntil("years") { years.adapter?.count == 2 }
        assertEquals("2024", years.adapter.getItem(0))
        // Position 1 is the second year, 2023.
        years.performItemClick(null, 1, 1)
        idle()
        assertEquals(R.id.PDFViewer, destination())
        waitUntil("pdf shown") { (activity.findViewById<PDFView>(R.id.pdfView)?.pageCount ?: 0) >= 1 }
        // SYGER.pdf is looked for in the external files dir first, then the internal one.
        // listOfNotNull drops an external dir that is not available.
        val pdf = listOfNotNull(activity.getExternalFilesDir(null), activity.filesDir)
            .map { File(it, "SYGER.pdf") }.first { it.exists() }
        // The first page's text is extracted and used as the failure message of the checks below.
        val text = PdfTextExtractor(PdfReader(pdf.readBytes())).getTextFromPage(1)
        assertTrue(text, listOf("Estado de cuenta 2023", "Ana López Ruiz", "Noviembre 2023", "Diciembre 2023",
            "Total validado: $1,700.00").all { it in text })
        // The 2023 statement must leave out 2024 months.
        assertTrue(text, "Enero 2024" !in text)
    }

    @Test
    fun bankDataShownAndCopied() {
        launchLoggedIn()
        // Home tile 6 of this resident is "Mi Cuenta"; its option "Datos Bancarios" starts the activity
        val tiles = activity.findViewById<RecyclerView>(R.id.rvShortcuts)
        waitUntil("home tiles") { tiles.adapter?.itemCount == 8 }
        tiles.scrollToPosition(5)
        // The holder at position 5 exists only once the scroll has bound it, and it must exist
        // before it can be tapped.
        waitUntil("account tile") { tiles.findViewHolderForAdapterPosition(5) != null }
        tiles.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        clickText("Datos Bancarios")
        // Robolectric records the started intent instead of launching it, so the test builds
        // DatosBancariosActivity from that intent itself.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DatosBancariosActivity::class.java.name, intent.component!!.className)
        val bank = Robolectric.buildActivity(DatosBancariosActivity::class.java, intent).setup().get()
        val clabe = bank.findViewById<TextView>(R.id.txtClabe)
        waitUntil("bank data") { clabe.text.toString() == "012320001234567891" }
        assertEquals("BBVA México", bank.findViewById<TextView>(R.id.txtBanco).text.toString())
        assertEquals("0123456789", bank.findViewById<TextView>(R.id.txtCuenta).text.toString())
        assertEquals("ROB-0001", bank.findViewById<TextView>(R.id.txtReferencia).text.toString())
        assertEquals("Deposita a nombre de Residencial Los Robles A.C.",
            bank.findViewById<TextView>(R.id.lblDescripcion).text.toString())

        // Copying the CLABE puts it as the clip's first item and shows a toast.
        bank.findViewById<View>(R.id.btnClabe).performClick()
        val clipboard = bank.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("012320001234567891", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Texto copiado", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs every task already due on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a second pass, so a button guarded against double taps takes the next tap. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Taps the view, then runs pending main looper tasks so the effect is visible at once.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun field(id: Int): EditText = activity.findViewById(id)

    private fun payments(): RecyclerView = activity.findViewById(R.id.rvMyPayments)

    /**
     * Waits until the holder at the position is bound before returning its view.
     */
    private fun row(position: Int): View {
        waitUntil("row $position") { payments().findViewHolderForAdapterPosition(position) != null }
        return payments().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Every child of the concepts layout is a CheckBox whose text starts with the concept name, so
     * a prefix match finds it; first() throws when none matches.
     */
    private fun concept(name: String): CheckBox {
        val list = activity.findViewById<android.view.ViewGroup>(R.id.llConceptos)
        return (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.first { it.text.startsWith(name) }
    }

    /**
     * The arguments of the current back-stack entry, which FullScreenImageArgs reads back.
     */
    private fun navArguments() =
        activity.findNavController(R.id.main_fragment_container).currentBackStackEntry!!.arguments!!

    /**
     * The path has no leading slash, so it resolves relative to StubServer's package, giving the
     * same image the server serves.
     */
    private fun voucherBytes(): ByteArray =
        StubServer::class.java.getResourceAsStream("static/img/recibo_pago1.png")!!.readBytes()


}
