package com.cydavia.syger_mobile.models

import android.os.Bundle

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
