/*
 * Stores two shortcut menus, resident and safeguard, as JSON-encoded TreeMap<Int, String> strings
 * in a Preferences DataStore, along with a first-run flag. menuPreferencesFlow decodes both maps
 * on every emission. While the flag is missing or true, it also merges fixed default entries and
 * writes them back. Each add or remove call reads, changes and writes the stored string inside one
 * edit block, so it never relies on what the flow last emitted. turnOnFirstRun makes the next
 * emission merge the defaults again.
 */
package com.cydavia.syger_mobile.datastore.menu

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydavia.syger_mobile.util.PreferenceKeys
import java.io.IOException
import java.lang.reflect.Type
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Scoped as a singleton, so every injection site shares one instance and one delegate for the
 * store file.
 */
@Singleton
class MenuDataStoreImpl @Inject constructor(private val context: Application) : MenuDataStore {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("menu_preferences")

    val menuPreferencesFlow: Flow<MenuPreferences> =
        context.dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // A read failure is treated as an empty store, so the fallbacks below apply:
                    // the flag reads true and both maps start empty.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map {
                val gson = Gson()
                // A missing flag counts as a first run, so an empty store gets the defaults.
                val isFirstRun = it[PreferenceKeys.SHORTCUTS_MENU_FIRST_RUN_KEY] ?: true
                val shortcutsMenuStr = it[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] ?: ""
                val safeguardShortcutsMenuStr = it[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] ?: ""
                // Gson turns the JSON object's string keys back into Int through this token, and
                // TreeMap keeps the entries in ascending key order.
                val shortcutsType: Type = object : TypeToken<TreeMap<Int, String>>() {}.type
                // Gson returns null for an empty string, and the elvis operator turns that into an
                // empty map.
                val shortcuts: TreeMap<Int, String> = gson.fromJson(shortcutsMenuStr, shortcutsType) ?: TreeMap()
                val safeguardShortcuts: TreeMap<Int, String> = gson.fromJson(safeguardShortcutsMenuStr, shortcutsType) ?: TreeMap()
                val defaultShortcuts: Map<Int, String> = mapOf(1 to "Mis Pagos", 3 to "Mi Estado de Cuenta")
                val defaultSafeGuardShortcuts: Map<Int, String> = mapOf(15 to "Leer QR", 16 to "Acceso Invitados")
                // On first run the default shortcuts are added and the flag is cleared
                if(isFirstRun) {
                    // Defaults overwrite stored entries with the same key: stored {1: "A", 2: "B"}
                    // becomes {1: "Mis Pagos", 2: "B", 3: "Mi Estado de Cuenta"}.
                    shortcuts.putAll(defaultShortcuts)
                    safeguardShortcuts.putAll(defaultSafeGuardShortcuts)
                    // Writing the flag makes the data flow emit again with the flag false. The
                    // maps are stored in the same edit, so that emission still holds the defaults.
                    context.dataStore.edit { preferences ->
                        preferences[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] = gson.toJson(shortcuts).toString()
                        preferences[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] = gson.toJson(safeguardShortcuts).toString()
                        preferences[PreferenceKeys.SHORTCUTS_MENU_FIRST_RUN_KEY] = false
                    }
                }
                MenuPreferences(residentShortcuts = shortcuts, safeGuardMenuShortcuts = safeguardShortcuts)
            }
    
    /**
     * Clears only the flag and leaves both maps as stored.
     */
    private suspend fun turnOffFirstRun(){
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.SHORTCUTS_MENU_FIRST_RUN_KEY] = false
        }
    }

    /**
     * Reads and writes inside one edit, so concurrent edits cannot interleave with the merge. An
     * entry whose key already exists replaces the old value.
     */
    override suspend fun addShortcut(shortcut: TreeMap<Int, String>) {
        Timber.d("MenuDataStore, addShortcut: ${shortcut.values}")
        context.dataStore.edit { preferences ->
            val gson = Gson()
            val currentShortcuts = preferences[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] ?: ""
            val shortcutType = object : TypeToken<TreeMap<Int, String>>() {}.type
            val shortcuts: TreeMap<Int, String> = gson.fromJson(currentShortcuts, shortcutType) ?: TreeMap()
            shortcuts.putAll(shortcut)
            preferences[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] = gson.toJson(shortcuts).toString()
        }
    }
    /**
     * When nothing is stored, fromJson yields null and nothing is written. A key that is absent
     * leaves the map unchanged, but the map is still re-encoded and written.
     */
    override suspend fun removeShortcut(key: Int){
        Timber.d("MenuDataStore, removeShortcut: ${key}")
        context.dataStore.edit { preferences ->
            val gson = Gson()
            val currentShortcuts = preferences[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] ?: ""
            val shortcutType = object : TypeToken<TreeMap<Int, String>>() {}.type
            val shortcuts: TreeMap<Int, String>? = gson.fromJson(currentShortcuts, shortcutType)
            shortcuts?.let {
                it.remove(key)
                preferences[PreferenceKeys.RESIDENT_SHORTCUTS_MENU_KEY] = gson.toJson(it).toString()
            }
        }
    }
    /**
     * Counterpart of addShortcut for the safeguard menu. It takes any Map, and its entries are
     * copied into the decoded TreeMap before encoding.
     */
    override suspend fun addSafeguardShortcut(shortcut: Map<Int, String>) {
       Timber.d("MenuDataStore, addSafeguardShortcut: ${shortcut.values}")
        context.dataStore.edit { preferences ->
            val gson = Gson()
            val currentShortcuts = preferences[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] ?: ""
            val shortcutType = object : TypeToken<TreeMap<Int, String>>() {}.type
            val shortcuts: TreeMap<Int, String> = gson.fromJson(currentShortcuts, shortcutType) ?: TreeMap()
            shortcuts.putAll(shortcut)
            preferences[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] = gson.toJson(shortcuts).toString()
        }
    }

    /**
     * Only the argument's keys matter; its values are ignored. When nothing is stored, fromJson
     * yields null and nothing is written.
     */
    override suspend fun removeSafeguardShortcut(shortcut: Map<Int, String>) {
        Timber.d("MenuDataStore, removeSafeguardShortcut: ${shortcut.values}")
        context.dataStore.edit { preferences ->
            val gson = Gson()
            val currentShortcuts = preferences[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] ?: ""
            val shortcutType = object : TypeToken<MutableMap<Int, String>>() {}.type
            val shortcuts: MutableMap<Int, String>? = gson.fromJson(currentShortcuts, shortcutType)
            shortcuts?.let{
                Timber.d("MenuDataStore, removeSafeguardShortcut: ${shortcut.keys}")
                // Collects the values actually removed, skipping keys that were absent; the list
                // is used only for logging.
                val finalShortcut = shortcut.keys.mapNotNull { key -> it.remove(key) }
                Timber.d("MenuDataStore, removeSafeguardShortcut, shortcuts: $it")
                Timber.d("MenuDataStore, removeSafeguardShortcut, finalShortcut: $finalShortcut")
                val newShortcutStr = gson.toJson(it).toString()
                preferences[PreferenceKeys.SAFEGUARD_SHORTCUTS_MENU_KEY] = newShortcutStr
            }
        }
    }

    /**
     * With the flag set, the flow's next emission merges the defaults again and writes them back,
     * which restores any default entries that were removed.
     */
    override suspend fun turnOnFirstRun() {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.SHORTCUTS_MENU_FIRST_RUN_KEY] = true
        }
    }
}
