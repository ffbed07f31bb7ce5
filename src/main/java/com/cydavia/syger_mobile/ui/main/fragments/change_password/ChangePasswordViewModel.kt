/*
 * validFieldValues checks the session values and the typed passwords before a change is sent.
 * setStateEvent turns ChangePasswordAttemptEvent into attemptChangePasswordFlow. When a reply
 * carries passwords, handleNewData stores the last one and sets passwordChanged to true, which the
 * screen observes and then resets through passwordChangedCompleted. authPrefs exposes the stored
 * session to the screen.
 */
package com.cydavia.syger_mobile.ui.main.fragments.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.persistence.AuthTokenDao
import com.cydavia.syger_mobile.repository.CambioContrasenaRepository.CambioContrasenaRepositoryImpl
import com.cydavia.syger_mobile.repository.CambioContrasenaRepository.attemptChangePasswordFlow
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state.CambioContrasenaViewState
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state.ChangePasswordStateEvent
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Checks the typed passwords, sends the change and, once the server accepts it, stores the new
 * password in the session so later calls use it.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val cambioContrasenaRepository: CambioContrasenaRepositoryImpl,
    private val authTokenDao: AuthTokenDao,
    private val authDataStore: AuthDataStoreImpl
) : BaseViewModel<CambioContrasenaViewState>() {

    /**
     * A plain field that the screen sets and reads.
     */
    var userToken: String? = null

    val authPrefs: LiveData<AuthPrefs> = authDataStore.authPreferencesFlow.asLiveData()

    /**
     * Three states: true once a change is accepted, and null when there is nothing to report.
     */
    private val passwordChanged = MutableLiveData<Boolean?>()

    fun getPasswordChanged(): LiveData<Boolean?> = passwordChanged

    fun passwordChangedCompleted() {
        // It is reset so that an observer attached again does not report the same change twice.
        passwordChanged.value = null
    }

    /**
     * "None" when the change can be sent; otherwise the message to show.
     */
    fun validFieldValues(
        username: String?,
        password: String?,
        securityGuard: Int?,
        passOld: String,
        newPass: String,
        confirmPass: String
    ): String = when {
        username.isNullOrEmpty() || password == null || securityGuard == null -> "No hay una sesión activa"
        passOld.isEmpty() || newPass.isEmpty() || confirmPass.isEmpty() -> "Debe llenar todos los campos"
        newPass != confirmPass -> "La nueva contraseña y su confirmación no coinciden"
        newPass == passOld -> "La nueva contraseña debe ser diferente a la actual"
        else -> "None"
    }

    /**
     * savePassword runs in its own coroutine, outside BaseViewModel's jobs, so passwordChanged can
     * turn true before the store is written.
     */
    override fun handleNewData(data: CambioContrasenaViewState) {
        // The last of passwords is the new password (see attemptChangePasswordFlow)
        data.passwords?.lastOrNull()?.let { newPassword ->
            viewModelScope.launch { authDataStore.savePassword(newPassword) }
            passwordChanged.value = true
        }
        // The state is replaced whether or not passwords came back.
        setViewState(data)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // The confirmation field is sent as the new password; validFieldValues returns "None" only
        // when it equals newPass. A null token is sent as an empty string.
        val job = when (stateEvent) {
            is ChangePasswordStateEvent.ChangePasswordAttemptEvent -> attemptChangePasswordFlow(
                cambioContrasenaRepository,
                stateEvent.username,
                stateEvent.pass_old,
                stateEvent.new_pass_confirm,
                stateEvent,
                stateEvent.id_guard,
                stateEvent.token ?: ""
            )
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): CambioContrasenaViewState = CambioContrasenaViewState()
}
