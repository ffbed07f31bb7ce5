/*
 * Opens the news tile and the account tile on the home screen. It checks that each option on the
 * categories screen reaches its screen and that back returns to the categories, and that the
 * account screen shows the balance figures.
 */
package com.cydavia.syger_mobile.account

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.DatosBancariosActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "Noticias" and "Mi Cuenta" tiles. */
class CategoriesTest : AccountTest() {

    /**
     * Opening an option and then going back leaves the test on the categories screen, so each call
     * starts from the same place.
     */
    private fun opens(option: String, destination: Int) {
        clickText(option)
        waitUntil("$option opened") { destination() == destination }
        back()
        waitUntil("back to the categories") { destination() == R.id.categoriesFragment }
    }

    @Test
    fun newsOptionsOpenTheirScreens() {
        launchLoggedIn()
        waitTiles(8)
        // Tile 0 is the news tile and tile 5 the account tile, in the order LoginTest lists their
        // icons.
        row(tiles(), 0).performClick()
        waitUntil("news categories") { destination() == R.id.categoriesFragment }
        opens("Avisos", R.id.nav_announceFragment)
        opens("Mensajes", R.id.nav_messagesFragment)
        opens("Notificaciones", R.id.nav_safeguard_notifications)
    }

    @Test
    fun myAccountShowsTheBalanceAndOpensEachOption() {
        launchLoggedIn()
        waitTiles(8)
        row(tiles(), 5).performClick()
        waitUntil("balance") { "$1250.00" in texts() && "$350.00" in texts() }
        opens("Agregar Pago", R.id.nav_addPaymentFragmentOne)
        opens("Mis Pagos", R.id.nav_myPaymentsFragment)
        opens("Mi Estado de Cuenta", R.id.nav_myAccountStateFragment)
        clickText("Datos Bancarios")
        // Datos Bancarios starts a separate activity instead of a destination, so it is read from
        // the application's started intents.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DatosBancariosActivity::class.java.name, started.component?.className)
    }
}
