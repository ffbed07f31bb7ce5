package com.cydavia.syger_mobile.datastore.user

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import javax.inject.Inject
import javax.inject.Singleton

private val DARK_THEME_KEY = booleanPreferencesKey("dark_theme")

/**
 * User settings (DataStore "user_preferences"). Like the other stores it relies on being a
 * singleton: one DataStore per file and process.
 */
@Singleton
class UserDataStoreImpl @Inject constructor(private val context: Application) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("user_preferences")

    suspend fun toggleDarkTheme() {
        context.dataStore.edit { preferences ->
            preferences[DARK_THEME_KEY] = !(preferences[DARK_THEME_KEY] ?: false)
        }
    }
}
