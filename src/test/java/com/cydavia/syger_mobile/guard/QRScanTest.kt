/*
 * Has a resident create a visit through the backend, then has the guard scan two images with the
 * app's scanner. The QR file the server stored for that visit must open the visit's details. A
 * freshly encoded code for an id the server lacks must show an error and stay on the scanner. scan
 * hands the screen's CodeScanner a Bitmap built from pixels, so no camera is involved.
 */
package com.cydavia.syger_mobile.guard

import android.graphics.Bitmap
import android.util.Base64
import com.budiyev.android.codescanner.CodeScanner
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.QRScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** The guard scans the QR of a visit a resident made and lands on its details; an unknown code's message. */
class QRScanTest : GuardTest() {

    @Test
    fun scannedVisitOpensItsDetailsAndUnknownCodeIsReported() {
        val visit = residentVisit("Pedro Páramo", "JAL-101-A")
        launchLoggedIn("guardia.robles", "caseta1")

        // ImageIO reads the stored PNG into row-major ARGB pixels, which are paired with the image
        // width as scan expects.
        scan(server.state().files()["/gr/qr/visita_${visit.id}.png"]!!.let { png ->
            ImageIO.read(ByteArrayInputStream(png)).let { it.getRGB(0, 0, it.width, it.height, null, 0, it.width) to it.width }
        })
        waitUntil("visit details") { destination() == R.id.guestAccessDetailsFragment && "Pedro Páramo" in texts() }
        assertTrue("Carlos Méndez Soto" in texts())

        val unknown = Base64.encodeToString("{\"idVisita\":\"999\"}".toByteArray(), Base64.NO_WRAP)
        val matrix = QRCodeWriter().encode(unknown, BarcodeFormat.QR_CODE, 300, 300)
        // Pixel index it maps to column it % 300 and row it / 300, so the array fills row by row.
        // Each set module becomes one colour and each unset module another.
        scan(IntArray(300 * 300) { if (matrix[it % 300, it / 300]) -0x1000000 else -1 } to 300)
        dialogWith("Visita no registrada.")
        assertTrue(destination() == R.id.nav_readQRCode)
    }

    /** Opens the scanner from the drawer and shows the camera the image (ARGB pixels, width). */
    private fun scan(image: Pair<IntArray, Int>) {
        drawer(R.id.nav_readQRCode)
        waitUntil("scanner") { destination() == R.id.nav_readQRCode && screen() is QRScannerFragment }
        val scanner = QRScannerFragment::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }
            .get(screen()) as CodeScanner
        val (pixels, width) = image
        scanner.decode(Bitmap.createBitmap(pixels, width, pixels.size / width, Bitmap.Config.ARGB_8888))
    }
}
