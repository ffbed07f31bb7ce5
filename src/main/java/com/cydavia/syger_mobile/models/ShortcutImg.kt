package com.cydavia.syger_mobile.models

/**
 * One tile's value can cover several shortcut codes, e.g. "Mi Cuenta" groups 1, 3 and 11.
 */
data class ShortcutImg(
    val title: String,
    val value: List<Int>,
    val menuItem: Int?,
    val icon: Int,
    val isSafeguard: Boolean? = null,
)
