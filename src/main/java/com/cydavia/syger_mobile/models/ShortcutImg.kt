/*
 * Defines the shortcut model and three fixed menus: shortcutImgList, newsCategoryList and
 * myAccountList. Each entry pairs a title, numeric codes, a navigation destination id and a
 * drawable from R. A shortcutImgList entry can group several codes that match the single codes of
 * category entries. For example, Noticias holds 5 and 6, which are the codes of Avisos and
 * Mensajes.
 */
package com.cydavia.syger_mobile.models

import com.cydavia.syger_mobile.R

/**
 * value holds a list of codes, so one shortcut can stand for several codes. menuItem is nullable,
 * but every entry here sets it. isSafeguard stays null except on the two Botón de Pánico entries.
 */
data class ShortcutImg(
    val title: String,
    val value: List<Int>,
    val menuItem: Int?,
    val icon: Int,
    val isSafeguard: Boolean? = null,
)

/**
 * Two entries share the title Botón de Pánico and the panic-button destination. Only their codes,
 * 10 and 14, and their isSafeguard values, false and true, tell them apart. Noticias and
 * Notificaciones both open nav_safeguard_notifications.
 */
val shortcutImgList = mutableListOf(
    ShortcutImg(
        title = "Noticias",
        value = listOf(5,6),
        menuItem = R.id.nav_safeguard_notifications,
        icon = R.drawable.ic_news_home
    ),
    ShortcutImg(
        title = "Visitas",
        value = listOf(9),
        menuItem = R.id.nav_visits_2_Fragment,
        icon = R.drawable.ic_visits_home
    ),
    ShortcutImg(
        title = "Encuestas",
        value = listOf(8),
        menuItem = R.id.nav_surveysFragment,
        icon = R.drawable.ic_encuestas_home
    ),
    ShortcutImg(
        title = "Reservaciones",
        value = listOf(4),
        menuItem = R.id.nav_reservationsFragment,
        icon = R.drawable.ic_reservaciones_home
    ),
    ShortcutImg(
        title = "Botón de Pánico",
        value = listOf(10),
        menuItem = R.id.nav_panicButtonFragment,
        icon = R.drawable.ic_panic_burtton_home,
        isSafeguard = false
    ),
    ShortcutImg(
        title = "Mi Cuenta",
        value = listOf(1,3,11),
        menuItem = R.id.nav_myAccountStateFragment,
        icon = R.drawable.ic_my_account
    ),
    ShortcutImg(
        title = "Botón de Pánico",
        value = listOf(14),
        menuItem = R.id.nav_panicButtonFragment,
        icon = R.drawable.ic_panic_burtton_home,
        isSafeguard = true
    ),
    ShortcutImg(
        title = "Leer QR",
        value = listOf(15),
        menuItem = R.id.nav_readQRCode,
        icon = R.drawable.ic_qr_code_home
    ),
    ShortcutImg(
        title = "Acceso Invitados",
        value = listOf(16),
        menuItem = R.id.nav_guestsAccessFragment,
        icon = R.drawable.ic_visits_access_home
    ),
    ShortcutImg(
        title = "Registrar",
        value = listOf(17),
        menuItem = R.id.nav_register_new_visit,
        icon = R.drawable.ic_register_visits_home
    ),
    ShortcutImg(
        title = "Visitas Vencidas",
        value = listOf(18),
        menuItem = R.id.nav_outdated_visits,
        icon = R.drawable.ic_overdue_visit_home
    ),
    ShortcutImg(
        title = "Notificaciones",
        value = listOf(13),
        menuItem = R.id.nav_safeguard_notifications,
        icon = R.drawable.ic_notifications_home
    )
)

/**
 * Built from Shortcut, with one Int code per entry. Notificaciones repeats code 13 and the
 * destination of the matching shortcutImgList entry.
 */
val newsCategoryList = mutableListOf(
    Shortcut(
        title = "Avisos",
        value = 5,
        menuItem = R.id.nav_announceFragment,
        icon = R.drawable.ic_category_avisos
    ),
    Shortcut(
        title = "Mensajes",
        value = 6,
        menuItem = R.id.nav_messagesFragment,
        icon = R.drawable.ic_category_mensajes
    ),
    Shortcut(
        title = "Notificaciones",
        value = 13,
        menuItem = R.id.nav_safeguard_notifications,
        icon = R.drawable.ic_notifications_home
    )
)

/**
 * Codes 11, 1 and 3 are the ones in the Mi Cuenta shortcut's list. Datos Bancarios uses 25, which
 * no shortcutImgList entry contains, and reuses the account-statement destination.
 */
val myAccountList = mutableListOf(
    Shortcut(
        title = "Agregar Pago",
        value = 11,
        menuItem = R.id.nav_addPaymentFragmentOne,
        icon = R.drawable.ic_category_nuevo_pago
    ),
    Shortcut(
        title = "Mis Pagos",
        value = 1,
        menuItem = R.id.nav_myPaymentsFragment,
        icon = R.drawable.ic_category_mis_pagos
    ),
    Shortcut(
        title = "Mi Estado de Cuenta",
        value = 3,
        menuItem = R.id.nav_myAccountStateFragment,
        icon = R.drawable.ic_category_estado_cuenta
    ),
    Shortcut(
        title = "Datos Bancarios",
        value = 25,
        menuItem = R.id.nav_myAccountStateFragment,
        icon = R.drawable.datos_bancarios
    )

)
