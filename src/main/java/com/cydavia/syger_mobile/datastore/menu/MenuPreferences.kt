package com.cydavia.syger_mobile.datastore.menu

import java.util.TreeMap

/**
 * Home-screen shortcuts: menu code -> title, for residents and for safeguards.
 */
data class MenuPreferences(
    val residentShortcuts: TreeMap<Int, String>,
    val safeGuardMenuShortcuts: TreeMap<Int, String>
)
