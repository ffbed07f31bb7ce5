/*
 * Declares the typed DataStore keys for every stored value, so all readers and writers of an entry
 * share one definition.
 */
package com.cydavia.syger_mobile.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the "auth_preferences" and "menu_preferences" DataStores.
 */
object PreferenceKeys {
    /**
     * Ids are int keys, texts string keys and flags boolean keys. The string given to each factory
     * is the name the entry is stored under, so renaming it leaves values stored earlier unread.
     */
    val USER_ID_KEY = intPreferencesKey("user_id")
    val USER_KEY = stringPreferencesKey("user")
    val USER_NAME_KEY = stringPreferencesKey("user_name")
    val USER_PASSWORD_KEY = stringPreferencesKey("user_password")
    val ID_EMPRESA_KEY = intPreferencesKey("id_empresa")
    val USER_LOGO_KEY = stringPreferencesKey("user_logo")
    val USER_ADDRESS_KEY = stringPreferencesKey("user_address")
    val USER_MENU_KEY = stringPreferencesKey("user_menu")
    val IS_SAFEGUARD_KEY = booleanPreferencesKey("is_safeguard")

    /**
     * Shortcut menus are stored separately for resident and safeguard users, with a flag for the
     * menu's first run.
     */
    val RESIDENT_SHORTCUTS_MENU_KEY = stringPreferencesKey("resident_shortcuts_menu")
    val SAFEGUARD_SHORTCUTS_MENU_KEY = stringPreferencesKey("safeguard_shortcuts_menu")
    val SHORTCUTS_MENU_FIRST_RUN_KEY = booleanPreferencesKey("shortcuts_menu_first_run")
}
