/*
 * Covers the resident's messages to the administrator: the list, a thread with a reply, the rules
 * that block empty replies and replies to solved messages, and a new message with a photo from the
 * gallery. Each case drives the screen against the stub server, then reads server.state() to
 * confirm what was stored or left unchanged. The gallery is answered by handing a temporary PNG
 * back through the activity shadow, the same result a picker would return.
 */
package com.cydavia.syger_mobile.messages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class MessagesTest : MessagesAreaTest() {

    @Test
    fun messagesListShowsTheUsersMessagesAndWhichAreSolved() {
        open(R.id.nav_messagesFragment)
        waitText("Luminaria fundida")
        val shown = texts()
        assertTrue(shown.containsAll(listOf("Ruido en la noche", "10-03-2024", "11-01-2024")))
        // Exactly one of the listed messages is solved, so "Resuelto" must appear once.
        assertEquals(1, shown.count { it == "Resuelto" })
        assertTrue("Acceso peatonal" !in shown)
    }

    @Test
    fun openAThreadAndReply() {
        open(R.id.nav_messagesFragment)
        clickText("Luminaria fundida")
        waitText("Gracias, la revisaremos esta semana.")
        type(R.id.textInputEditTextMessageHistory, "¿Ya tienen fecha?")
        click(R.id.btnSendMessageHistory)
        // The typed text stays shown in the field until the reply is sent: wait for it in the thread.
        waitUntil("reply in the thread") { "¿Ya tienen fecha?" in texts(view<RecyclerView>(R.id.rvMessagesHistory)) }
        // suggestions[0] is the thread opened here. Its last entry must be the reply, recorded
        // under the logged-in resident's full name.
        val thread = server.state().suggestions[0].thread
        assertEquals(listOf("Ana López Ruiz", "¿Ya tienen fecha?"), listOf(thread.last().user, thread.last().message))
    }

    @Test
    fun repliesNeedTextAndAnOpenMessage() {
        open(R.id.nav_messagesFragment)
        clickText("Luminaria fundida")
        waitText("Gracias, la revisaremos esta semana.")
        // Sending with the field still empty only shows a toast; nothing is posted.
        click(R.id.btnSendMessageHistory)
        waitToast("Escriba su respuesta.")
        activity.onBackPressedDispatcher.onBackPressed()
        clickText("Ruido en la noche")
        type(R.id.textInputEditTextMessageHistory, "Volvió a pasar")
        click(R.id.btnSendMessageHistory)
        waitToast("El mensaje ya fue resuelto, no puede responderse.")
        // Both threads still hold a single entry, so neither refused reply reached the server.
        assertEquals(1, server.state().suggestions[0].thread.size)
        assertEquals(1, server.state().suggestions[1].thread.size)
    }

    @Test
    fun sendANewMessageWithAPhoto() {
        open(R.id.nav_messagesFragment)
        click(R.id.efabNewMessage)
        type(R.id.textInputEditTextNewMessageTitle, "Bache en la entrada")
        type(R.id.textInputEditTextNewMessageContent, "Hay un bache frente a la caseta.")
        click(R.id.btn_newMessageGallery)
        // The gallery answers with a picture file.
        val picture = File.createTempFile("bache", ".png").apply { deleteOnExit() }
        // A 64 by 48 RGB image is written as a real PNG, so the app receives a picture it can
        // decode and upload.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
        // The gallery is started for a result. Waiting until that request is recorded ensures the
        // fake result below answers it.
        waitUntil("gallery opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Delivers RESULT_OK with the file's URI to the request just started, as the gallery
        // would.
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture))
        )
        click(R.id.btnSendNewMessage)
        // The message is sent only after its confirmation dialog is accepted with the positive
        // button.
        accept("El mensaje ha sido enviado al Administrador.")
        waitUntil("messages list") { destination() == R.id.nav_messagesFragment }
        val sent = server.state().suggestions.last()
        // The new message is the last suggestion stored. Its visible flag is kept as the string
        // "1", not a number.
        assertEquals(listOf("Bache en la entrada", "1"), listOf(sent.title, sent.visible))
        // The message stores a relative photo path, and the uploaded file must exist in the
        // server's files under "/gr/" plus that path.
        assertNotNull(server.state().files()["/gr/" + sent.photo])
        // The new title shows in the list after sending, so the list reloads on return.
        waitText("Bache en la entrada")
    }
}
