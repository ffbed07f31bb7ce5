/*
 * Maps each server menu code to what the app shows for it. Shortcut ties a code to its drawer
 * destination, the arguments for that destination, its icon and its tile colour. shortcutList
 * holds one entry for each code from 1 to 19, in ascending order. The list is a single mutable
 * top-level object, so a change any caller makes is seen by every other reader in the process. All
 * entries use R.color.white as their background.
 */
package com.cydavia.syger_mobile.models

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cydavia.syger_mobile.R

/**
 * A menu option by its server code (value): the drawer item it shows (menuItem, and
 * secondMenuItem when it has two), the arguments of that destination, its icon and tile colour,
 * and whether it is the safeguard variant.
 */
data class Shortcut(
    val title: String,
    val value: Int,
    val menuItem: Int?,
    val secondMenuItem: Int? = null,
    val bundle: Bundle? = null,
    val icon: Int,
    val background: Int? = null,
    val isSafeguard: Boolean? = null
)

/**
 * Codes 2 and 7 have no drawer item, since their menuItem is null. Codes 10 and 14 both open
 * nav_panicButtonFragment and differ only in isSafeguard: false for 10 and true for 14. The other
 * entries leave isSafeguard null. Codes 16 and 18 both reach nav_outdated_visits. Code 16 opens
 * nav_guestsAccessFragment, with nav_outdated_visits as its secondMenuItem and requestType 0. Code
 * 18 opens nav_outdated_visits directly, with requestType 1. Each bundle is built once, when the
 * list is initialized, and that same Bundle object is returned every time the entry is read.
 */
val shortcutList = mutableListOf(
    Shortcut(
        title = "Mis Pagos",
        value = 1,
        menuItem = R.id.nav_myPaymentsFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Proveedores",
        value = 2,
        menuItem = null,
        icon = R.drawable.ic_home_black,
        background = R.color.white
    ),
    Shortcut(
        title = "Mi Estado de Cuenta",
        value = 3,
        menuItem = R.id.nav_myAccountStateFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Reservaciones",
        value = 4,
        menuItem = R.id.nav_reservationsFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Avisos",
        value = 5,
        menuItem = R.id.nav_announceFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Mensajes",
        value = 6,
        menuItem = R.id.nav_messagesFragment,
        icon = R.drawable.ic_message,
        background = R.color.white
    ),
    Shortcut(
        title = "Compro Vendo",
        value = 7,
        menuItem = null,
        icon = R.drawable.ic_home_black,
        background = R.color.white
    ),
    Shortcut(
        title = "Encuestas",
        value = 8,
        menuItem = R.id.nav_surveysFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Visitas",
        value = 9,
        menuItem = R.id.nav_visits_2_Fragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white
    ),
    Shortcut(
        title = "Botón de Pánico",
        value = 10,
        menuItem = R.id.nav_panicButtonFragment,
        icon = R.drawable.ic_news_home,
        background = R.color.white,
        isSafeguard = false
    ),
    Shortcut(
        title = "Agregar Pago",
        value = 11,
        menuItem = R.id.nav_addPaymentFragmentOne,
        icon = R.drawable.ic_add_payment,
        background = R.color.white
    ),
    Shortcut(
        title = "Cambiar Contraseña",
        value = 12,
        menuItem = R.id.nav_changePasswordFragment,
        icon = R.drawable.ic_change_password,
        background = R.color.white
    ),
    Shortcut(
        title = "Notificaciones",
        value = 13,
        menuItem = R.id.nav_safeguard_notifications,
        icon = R.drawable.ic_notification,
        background = R.color.white
    ),
    Shortcut(
        title = "Botón Pánico",
        value = 14,
        menuItem = R.id.nav_panicButtonFragment,
        icon = R.drawable.ic_alert,
        background = R.color.white,
        isSafeguard = true
    ),
    Shortcut(
        title = "Leer QR",
        value = 15,
        menuItem = R.id.nav_readQRCode,
        icon = R.drawable.ic_qr_code,
        background = R.color.white
    ),
    Shortcut(
        title = "Acceso Invitados",
        value = 16,
        menuItem = R.id.nav_guestsAccessFragment,
        secondMenuItem = R.id.nav_outdated_visits,
        bundle = bundleOf("requestType" to 0),
        icon = R.drawable.ic_guest_access,
        background = R.color.white
    ),
    Shortcut(
        title = "Registrar",
        value = 17,
        menuItem = R.id.nav_register_new_visit,
        icon = R.drawable.ic_register,
        background = R.color.white
    ),
    Shortcut(
        title = "Visitas Vencidas",
        value = 18,
        menuItem = R.id.nav_outdated_visits,
        bundle = bundleOf("requestType" to 1),
        icon = R.drawable.ic_outdated_visit,
        background = R.color.white
    ),
    Shortcut(
        title = "Notificaciones 2",
        value = 19,
        menuItem = R.id.nav_NotificationsFragment,
        bundle = bundleOf("requestType" to 1),
        icon = R.drawable.ic_notification,
        background = R.color.white
    )
)
