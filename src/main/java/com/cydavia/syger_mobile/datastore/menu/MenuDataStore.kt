/*
 * Declares suspending edits to the resident and safeguard home-screen shortcut maps, which are
 * keyed by menu code, plus setting the first-run flag.
 */
package com.cydavia.syger_mobile.datastore.menu

import java.util.TreeMap

interface MenuDataStore {

    suspend fun addShortcut(shortcut: TreeMap<Int, String>)

    suspend fun removeShortcut(key: Int)

    suspend fun addSafeguardShortcut(shortcut: Map<Int, String>)

    suspend fun removeSafeguardShortcut(shortcut: Map<Int, String>)

    suspend fun turnOnFirstRun()
}
