/*
 * Drives the announcements screens for a logged-in user: the list, the details, the full-screen
 * photo, the PDF viewer, and cases where the stub server's file has been removed. Each test opens
 * the drawer item, taps a title and waits on the navigation destination, so openAnnouncement has
 * to finish before the detail buttons exist. The last test keeps a download pending while
 * navigating back. It then reads the download library's executor to wait until that download is
 * over, and finally checks the app stayed on the details screen.
 */
package com.cydavia.syger_mobile.messages

import android.view.View
import android.widget.ImageView
import com.cydavia.syger_mobile.R
import com.downloader.PRDownloader
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ThreadPoolExecutor

class AnnouncementsTest : MessagesAreaTest() {

    /**
     * Opens the list, taps the given title and returns only once navigation has reached the
     * details destination, where the attachment buttons live.
     */
    private fun openAnnouncement(title: String) {
        open(R.id.nav_announceFragment)
        clickText(title)
        waitUntil("announcement details") { destination() == R.id.announcmentDetailsFragment }
    }

    @Test
    fun announcementsListAndDetails() {
        open(R.id.nav_announceFragment)
        waitText("Mantenimiento de la alberca")
        assertTrue("Fumigación" in texts())
        assertTrue("Asamblea" !in texts())
        clickText("Mantenimiento de la alberca")
        waitText("La alberca estará cerrada del 3 al 5 de junio por mantenimiento.")
        // This announcement has both an image and a file, so both buttons show. The Fumigación
        // case below checks that they are absent when there is nothing to attach.
        assertTrue(texts().containsAll(listOf("Ver imagen", "Ver archivo")))
    }

    @Test
    fun announcementPhotoFullScreen() {
        openAnnouncement("Mantenimiento de la alberca")
        click(R.id.btnAnnouncmentDetailsPhoto)
        waitUntil("full-screen image") { destination() == R.id.fullScreenImage }
        // The photo counts as loaded only when the image has a drawable and its progress bar is
        // gone; both are checked in the same poll.
        waitUntil("photo loaded") {
            activity.findViewById<ImageView>(R.id.ivFullScreenPhoto).drawable != null &&
                activity.findViewById<View>(R.id.progress_bar_full_screen).visibility == View.GONE
        }
    }

    @Test
    fun announcementPdfOpened() {
        openAnnouncement("Mantenimiento de la alberca")
        click(R.id.btnAnnouncmentDetailsFile)
        waitUntil("PDF viewer") { destination() == R.id.PDFViewer }
        // pageCount reaches 1 only after the downloaded file has been rendered. The progress bar
        // is then INVISIBLE rather than GONE.
        waitUntil("PDF shown") { activity.findViewById<PDFView>(R.id.pdfView).pageCount == 1 }
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progressBar_pdf_viewer).visibility)
    }

    @Test
    fun attachmentsOnlyWhenThereAreAndALostFileIsAnError() {
        openAnnouncement("Fumigación")
        waitText("El sábado se fumigarán las áreas verdes.")
        assertTrue(texts().none { it == "Ver imagen" || it == "Ver archivo" })
        // Back from the details returns to the list, so the next title can be tapped without
        // reopening the drawer.
        activity.onBackPressedDispatcher.onBackPressed()
        clickText("Mantenimiento de la alberca")
        // Removing the file from the server state makes its download fail, which the screen must
        // report in an error dialog.
        server.state().files().remove("/gr/avisos/aviso_1.pdf")
        click(R.id.btnAnnouncmentDetailsFile)
        waitUntil("error dialog") { dialogTexts().any { "Error al intentar visualizar PDF" in it } }
    }

    @Test
    fun leavingThePdfBeforeItsDownloadFailsIsNoCrash() {
        openAnnouncement("Mantenimiento de la alberca")
        server.state().files().remove("/gr/avisos/aviso_1.pdf")
        // The server answers nothing while the test holds its state, so the download is still running when the
        // user goes back.
        synchronized(server.state()) {
            // The tap, the navigation and the back press all happen while the monitor is held, so
            // the download cannot finish before the viewer is left.
            click(R.id.btnAnnouncmentDetailsFile)
            waitUntil("PDF viewer") { destination() == R.id.PDFViewer }
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil("details again") { destination() == R.id.announcmentDetailsFragment }
        }
        // The download threads post their end to the main looper before they count the task done.
        val downloads = PRDownloader::class.java.getDeclaredField("executor").apply { isAccessible = true }
            .get(null) as ThreadPoolExecutor
        // The two counts are equal once every submitted download has finished, whether it
        // succeeded or failed.
        waitUntil("download ended") { downloads.completedTaskCount == downloads.taskCount }
        // The condition holds at once. The call is made for the pass waitUntil runs, so the end
        // the download posted to the main looper is handled before the destination is checked.
        waitUntil { true }
        // A download that fails after its viewer has been left must not move the app away from the
        // details screen.
        assertEquals(R.id.announcmentDetailsFragment, destination())
    }
}
