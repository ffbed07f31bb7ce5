/*
 * Keeps the signed-in user's session fields in a Preferences DataStore named by
 * DATASTORE_PREFERENCES_NAME and exposes them as flows of AuthPrefs. The save methods write keys
 * inside DataStore edit transactions. Collectors of either flow then receive a fresh AuthPrefs
 * built from the whole preference set. authPreferencesFlow substitutes empty preferences when
 * reading fails with an IOException, and userPrefs maps the raw data directly. logOut resets only
 * the id, user, username and password keys, so the other stored fields stay in place.
 */
package com.cydavia.syger_mobile.datastore.auth

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

import com.cydavia.syger_mobile.util.PreferenceKeys

import java.io.IOException
import java.util.Arrays

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private const val DATASTORE_PREFERENCES_NAME = "auth_preferences"

@Singleton
class AuthDataStoreImpl @Inject constructor(
    private val context: Application
): AuthDataStore {

    /**
     * The delegate supplies the DataStore for this name, and every member here reaches it through
     * the injected Application context.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = DATASTORE_PREFERENCES_NAME
    )

    /**
     * With empty preferences the mapping below yields an AuthPrefs holding only default values;
     * any other exception is rethrown to the collector.
     */
    val authPreferencesFlow: Flow<AuthPrefs> = context.dataStore.data.catch { exception ->
        // Fall back to empty preferences when the store can't be read
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }.map { preferences ->
        val userId = preferences[PreferenceKeys.USER_ID_KEY]?: -1
        val user = preferences[PreferenceKeys.USER_KEY]?: ""
        val username = preferences[PreferenceKeys.USER_NAME_KEY]?: ""
        val userPassword = preferences[PreferenceKeys.USER_PASSWORD_KEY]?: ""
        val idEmpresa = preferences[PreferenceKeys.ID_EMPRESA_KEY]?: -1
        val residentLogoUrl = preferences[PreferenceKeys.USER_LOGO_KEY]?: ""
        val residentAddress = preferences[PreferenceKeys.USER_ADDRESS_KEY]?: ""
        val menu = preferences[PreferenceKeys.USER_MENU_KEY]?: ""
        val isSafeGuard = preferences[PreferenceKeys.IS_SAFEGUARD_KEY]?: false

        // Absent keys become -1 for id and idEmpresa, an empty string for the text fields, and
        // false for isSafeguard, so the AuthPrefs never holds nulls.
        AuthPrefs(
            id = userId,
            user = user,
            username = username,
            password = userPassword,
            idEmpresa = idEmpresa,
            residentAddress = residentAddress,
            logo = residentLogoUrl,
            menu = menu,
            isSafeguard = isSafeGuard
        )
    }

    /**
     * As a getter, this builds a new mapped flow on each access; unlike authPreferencesFlow, it
     * has no catch, so a read IOException reaches the collector.
     */
    val userPrefs: Flow<AuthPrefs>
        get() = context.dataStore.data.map { preferences ->
            val userId = preferences[PreferenceKeys.USER_ID_KEY]?: -1
            val user = preferences[PreferenceKeys.USER_KEY]?: ""
            val username = preferences[PreferenceKeys.USER_NAME_KEY]?: ""
            val userPassword = preferences[PreferenceKeys.USER_PASSWORD_KEY]?: ""
            val idEmpresa = preferences[PreferenceKeys.ID_EMPRESA_KEY]?: -1
            val residentLogoUrl = preferences[PreferenceKeys.USER_LOGO_KEY]?: ""
            val residentAddress = preferences[PreferenceKeys.USER_ADDRESS_KEY]?: ""
            val menu = preferences[PreferenceKeys.USER_MENU_KEY]?: ""
            val isSafeGuard = preferences[PreferenceKeys.IS_SAFEGUARD_KEY]?: false

            AuthPrefs(
                id = userId,
                user = user,
                username = username,
                password = userPassword,
                idEmpresa = idEmpresa,
                residentAddress = residentAddress,
                logo = residentLogoUrl,
                menu = menu,
                isSafeguard = isSafeGuard
            )
        }

    /**
     * Writes all eight keys in one edit call, so collectors see them change together; the menu key
     * is set only by saveMenu.
     */
    override suspend fun saveUser(
        id: Int,
        user: String,
        username: String,
        password: String,
        idEmpresa: Int,
        residentAddress: String,
        logo: String,
        isSafeguard: Boolean
    ) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_ID_KEY] = id
            preferences[PreferenceKeys.USER_KEY] = user
            preferences[PreferenceKeys.USER_NAME_KEY] = username
            preferences[PreferenceKeys.USER_PASSWORD_KEY] = password
            preferences[PreferenceKeys.ID_EMPRESA_KEY] = idEmpresa
            preferences[PreferenceKeys.USER_LOGO_KEY] = logo
            preferences[PreferenceKeys.USER_ADDRESS_KEY] = residentAddress
            preferences[PreferenceKeys.IS_SAFEGUARD_KEY] = isSafeguard
        }
    }

    override suspend fun saveUsername(username: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_NAME_KEY] = username
        }
    }

    override suspend fun savePassword(password: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_PASSWORD_KEY] = password
        }
    }

    /**
     * Stores the array as its Arrays.toString text, so [1, 4, 7] becomes "[1, 4, 7]"; both flows
     * return this string unchanged as menu.
     */
    override suspend fun saveMenu(menu: IntArray) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_MENU_KEY] = Arrays.toString(menu)
        }
    }

    /**
     * Sets id to -1 and the three text keys to empty strings, the same values the flows give for
     * absent keys; idEmpresa, logo, address, menu and isSafeguard keep their stored values.
     */
    override suspend fun logOut() {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.USER_ID_KEY] = -1
            preferences[PreferenceKeys.USER_KEY] = ""
            preferences[PreferenceKeys.USER_NAME_KEY] = ""
            preferences[PreferenceKeys.USER_PASSWORD_KEY] = ""
        }
    }
}
