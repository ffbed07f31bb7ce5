/*
 * Logs in through the form against StubServer and checks the home tiles, the push token sent to
 * the server and the stored session on relaunch. It also checks the dialog that each refused login
 * or password-recovery request opens.
 */
package com.cydavia.syger_mobile.account

import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.cydavia.syger_mobile.R
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Log in (and home), forgot password. */
class LoginTest : AccountTest() {

    /**
     * Reads the resource id each tile's icon was created from, scrolling to each row first so its
     * view holder exists.
     */
    private fun tileIcons() = (0 until tiles().adapter!!.itemCount).map {
        shadowOf(row(tiles(), it).findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId
    }

    @Test
    fun logInReachesHomeWithTheTilesOfTheUsersMenu() {
        launchLoggedIn()
        waitUntil("address") { "Calle Encino 12" in texts() }
        waitTiles(8)
        assertEquals(listOf(R.drawable.ic_news_home, R.drawable.ic_visits_home, R.drawable.ic_encuestas_home,
            R.drawable.ic_reservaciones_home, R.drawable.ic_panic_burtton_home, R.drawable.ic_my_account,
            // the default shortcuts, Mis Pagos and Mi Estado de Cuenta
            R.drawable.ic_news_home, R.drawable.ic_news_home), tileIcons())
        // This run's messaging token must be the only token the server recorded for the user.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(setOf(token), server.state().user("ana.lopez").tokens)

        // The stored session skips the form next time
        controller.pause().stop().destroy()
        launch()
        waitUntil("home without the form") { destination() == R.id.nav_homeFragment }
        waitTiles(8)
    }

    @Test
    fun loginAnswersEachError() {
        launch()
        logIn("ana.lopez", "")
        // A refused login leaves the form in place, so once the dialog is answered the next
        // attempt starts on the same screen.
        answer("No puede iniciar sesión sin un usuario y contraseña")
        logIn("ana.lopez", "robles9")
        answer("El usuario y/o contraseña son incorrectos.")
        logIn("luis.herrera", "robles5")
        answer("Vecino Inactivo")
        logIn("admin.robles", "admin1")
        answer("Cuenta administrador no disponible")
        // Setting the server's appVersion to 254 turns a correct login into the update dialog. The
        // app stays on the login screen with the form still shown.
        server.state().appVersion = 254
        logIn("ana.lopez", "robles1")
        dialog("Porfavor de actualizar la aplicación")
        assertEquals(R.id.loginFragment, destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragmentContainer).visibility)
    }

    @Test
    fun forgotPasswordShowsTheServersAnswer() {
        launch()
        waitUntil("login form") { activity.findViewById<View>(R.id.fragmentContainer).visibility == View.VISIBLE }
        // Each pair is a user typed into the recovery dialog and the server's answer shown
        // afterwards. A known user gets the sent-instructions message, and an unknown one the
        // not-registered message.
        for ((user, answer) in listOf(
            "carlos.mendez" to "Se enviaron las instrucciones para recuperar la contraseña del usuario carlos.mendez.",
            "nadie" to "El usuario nadie no está registrado."
        )) {
            // The recovery dialog is opened again for each user, because pressing its positive
            // button closed the previous one.
            activity.findViewById<View>(R.id.textViewForgotPassword).performClick()
            val input = dialog("Solicitud de recuperación de contraseña")
            input.getInputField().setText(user)
            input.getActionButton(WhichButton.POSITIVE).performClick()
            answer(answer)
        }
    }
}
