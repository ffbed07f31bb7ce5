/*
 * Home screen state for a logged-in user. State events go to HomeRepository through the inherited
 * launchJob. Results come back through handleNewData, which writes the menu, the account
 * properties and the guard flag into the current HomeViewState. Shortcuts, the theme, the menu and
 * logout are written to the DataStore-backed stores in viewModelScope. The stores' flows are read
 * back as LiveData. Shortcut validation and pruning read that LiveData, plus the menu already held
 * in the view state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.datastore.menu.MenuDataStoreImpl
import com.cydavia.syger_mobile.datastore.menu.MenuPreferences
import com.cydavia.syger_mobile.datastore.user.UserDataStoreImpl
import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.models.Shortcut
import com.cydavia.syger_mobile.models.shortcutList
import com.cydavia.syger_mobile.repository.HomeRepository.HomeRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.StateEvent

import java.util.TreeMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepositoryImpl,
    private val authDataStore: AuthDataStoreImpl,
    private val menuDataStore: MenuDataStoreImpl,
    private val userDataStore: UserDataStoreImpl
) : BaseViewModel<HomeViewState>() {

    var userToken: String? = null
    /**
     * Mirrors _esGuardia as a plain field, and is set from the same account property in
     * handleNewData.
     */
    var permisosGuardia = false
    /**
     * asLiveData collects the flow only while the LiveData has an active observer. Until then,
     * value stays null, so the shortcut methods below see no resident shortcuts.
     */
    val menuPreferences: LiveData<MenuPreferences> = menuDataStore.menuPreferencesFlow.asLiveData()
    var authPrefs: LiveData<AuthPrefs> = authDataStore.authPreferencesFlow.asLiveData()

    private val _esGuardia = MutableLiveData<Boolean>()
    val esGuardia: LiveData<Boolean> = _esGuardia


    init {
        // Logs the auth preferences once their first value has been read
        CoroutineScope(Dispatchers.IO).launch {
            // Suspends until the store emits once, then logs that single value.
            val prefs = authDataStore.authPreferencesFlow.first()
            Timber.d("MainActivity, AuthPrefs: $prefs")
            Timber.d("HomeViewModel, AuthPrefs: $prefs")
        }
    }

    /**
     * The menu is replaced whenever present. The account properties feed the user data, both guard
     * fields and the view-state flag. Only an esGuardia of exactly 1 counts as true.
     */
    override fun handleNewData(data: HomeViewState) {
        data.menu?.let { menu ->
            setMainMenu(menu)
        }
        data.accountProperties?.let { accountProperties ->
            setUserData(accountProperties)
            // LiveData.setValue must run on the main thread, so this path needs handleNewData to
            // be called there.
            _esGuardia.value = accountProperties.esGuardia == 1
            permisosGuardia = accountProperties.esGuardia == 1
            setEsGuardiaData(accountProperties.esGuardia == 1)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Each branch yields the value handed to launchJob, and that includes whatever
        // emitInvalidStateEvent returns for an unknown event.
        val job = when (stateEvent) {
            is HomeStateEvent.GetMainMenu -> {
                homeRepository.getMenu(
                    stateEvent = stateEvent
                )
            }
            is HomeStateEvent.GetUserDataEvent -> {
                homeRepository.getUserData(
                    stateEvent = stateEvent
                )
            }
            is HomeStateEvent.CheckAppVersionEvent -> {
                homeRepository.checkAppVersion(
                    stateEvent = stateEvent
                )
            }

            is HomeStateEvent.CloseSession -> {
                homeRepository.closeSession(
                    stateEvent,
                    "",
                    "",
                    stateEvent.userToken
                )
            }

            else -> {
                emitInvalidStateEvent(stateEvent)
            }
        }
        launchJob(stateEvent, job)
    }


    override fun initNewViewState(): HomeViewState {
        return HomeViewState()
    }


    private fun setUserData(accountProperties: AccountProperties) {
        val update = getCurrentViewStateOrNew()
        // Skips setViewState when the new properties equal the current ones under equals(), which
        // avoids a redundant emission.
        if (update.accountProperties == accountProperties) {
            return
        }
        update.accountProperties = accountProperties
        setViewState(update)
    }

    private fun setMainMenu(menu: IntArray) {
        val update = getCurrentViewStateOrNew()
        // Unlike the other setters, this one always re-emits, even for an identical menu.
        update.menu = menu
        setViewState(update)
    }

    private fun setEsGuardiaData(esGuardia: Boolean) {
        val update = getCurrentViewStateOrNew()
        if (update.esGuardia == esGuardia) {
            return
        }
        update.esGuardia = esGuardia
        setViewState(update)
    }

    fun toggleDarkTheme() {
        viewModelScope.launch {
            userDataStore.toggleDarkTheme()
        }
    }

    fun addShortcut(shortcut: Shortcut?) {
        if (shortcut != null) {
            // The store receives a one-entry map from the shortcut's value to its title.
            val map = TreeMap<Int, String>()
            map[shortcut.value] = shortcut.title
            viewModelScope.launch {
                menuDataStore.addShortcut(map)
            }
        }
    }

    fun removeShortcut(shortcut: Shortcut?) {
        if (shortcut != null) {
            viewModelScope.launch {
                menuDataStore.removeShortcut(shortcut.value)
            }
        }
    }

    /**
     * Returns null when the shortcut may be added, otherwise a message to show. The duplicate
     * check runs before the limit check. Example: with 6 resident shortcuts and a new value, the
     * result is the maximum message. With null preferences or a null shortcut, the result is
     * "Error".
     */
    fun validAddShortcutAdd(shortcut: Shortcut?): String? {
        val residentShortcuts = menuPreferences.value?.residentShortcuts
        return if (residentShortcuts != null && shortcut != null) {
            if (residentShortcuts.containsKey(shortcut.value))
                "Esta opción ya se encuentra en su menú de accesos directos"
            else if (residentShortcuts.size >= 6)
                "Máximo 6 accesos directos"
            else null
        } else "Error"
    }

    /**
     * Keeps only resident shortcut keys that match an entry in shortcutList, then removes those
     * whose value is absent from the current menu. Example: resident keys {3, 7} and menu [1, 3]
     * remove the shortcut valued 7. Keys missing from shortcutList are never removed. Nothing
     * happens while the menu is null.
     */
    fun removeInvalidShortcuts() {
        val menu = viewState.value?.menu
        val shortcuts = mutableListOf<Shortcut>()
        shortcutList.forEach { shortcut ->
            menuPreferences.value?.residentShortcuts?.keys?.forEach { key ->
                if (shortcut.value == key) {
                    shortcuts.add(shortcut)
                }
            }
        }
        menu?.let {
            shortcuts.forEach { shortcut ->
                if (!menu.contains(shortcut.value)) {
                    // Each removal starts its own coroutine in removeShortcut.
                    removeShortcut(shortcut)
                }
            }
        }
    }

    fun turnOnMenuFirstRun() {
        viewModelScope.launch {
            menuDataStore.turnOnFirstRun()
        }
    }

    fun saveMenu(menu: IntArray) {
        viewModelScope.launch {
            authDataStore.saveMenu(menu)
        }
    }

    fun logOut() {
        Timber.d("MainActivity, AuthPrefs: MainViewModel, logOut()")
        viewModelScope.launch {
            authDataStore.logOut()
        }
    }


    /**
     * Cancels the jobs started through launchJob. Coroutines in viewModelScope are cancelled by
     * the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

}
