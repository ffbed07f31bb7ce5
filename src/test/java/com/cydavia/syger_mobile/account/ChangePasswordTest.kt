/*
 * Drives the change-password screen against StubServer. A successful change is checked in the
 * server's user record and then by logging in again. Each rejection is checked through the text of
 * the dialog it opens.
 */
package com.cydavia.syger_mobile.account

import android.widget.EditText
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Change password. */
class ChangePasswordTest : AccountTest() {

    private fun openScreen() {
        launchLoggedIn()
        drawer(R.id.nav_changePasswordFragment)
        waitUntil("change password screen") { destination() == R.id.nav_changePasswordFragment }
    }

    private fun submit(current: String, new: String, confirm: String) {
        activity.findViewById<EditText>(R.id.textInputEditTextCurrentPassword).setText(current)
        activity.findViewById<EditText>(R.id.textInputEditTextNewPassword).setText(new)
        activity.findViewById<EditText>(R.id.textInputEditTextConfirmPassword).setText(confirm)
        // the button ignores a second tap within a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<android.view.View>(R.id.btnChangePassword).performClick()
    }

    @Test
    fun changeThePasswordThenLogInWithTheNewOne() {
        openScreen()
        submit("robles1", "encino77", "encino77")
        answer("La contraseña fue cambiada de forma exitosa.")
        // The server's record already holds the new password once the success dialog is answered.
        assertEquals("encino77", server.state().user("ana.lopez").password)
        waitUntil("back home") { destination() == R.id.nav_homeFragment }

        // Leaving through the exit item brings back the login screen, where the old password now
        // fails and the new one reaches home.
        drawer(R.id.nav_exit)
        logIn("ana.lopez", "robles1")
        answer("El usuario y/o contraseña son incorrectos.")
        logIn("ana.lopez", "encino77")
        waitUntil("home") { destination() == R.id.nav_homeFragment }
    }

    @Test
    fun checksAndServerAnswers() {
        openScreen()
        submit("robles1", "", "")
        // Each answer waits for the dialog containing the text and presses its positive button, so
        // the next submit starts with no dialog open.
        answer("Debe llenar todos los campos")
        submit("robles1", "encino77", "encino78")
        answer("no coinciden")
        submit("robles0", "encino77", "encino77")
        answer("Usuario y/o contraseña invalido")
        // With the user marked inactive on the server, an otherwise valid change fails with
        // Usuario inactivo.
        server.state().user("ana.lopez").active = false
        submit("robles1", "encino77", "encino77")
        answer("Usuario inactivo")
        // None of the rejected attempts changed the stored password.
        assertEquals("robles1", server.state().user("ana.lopez").password)
    }
}
