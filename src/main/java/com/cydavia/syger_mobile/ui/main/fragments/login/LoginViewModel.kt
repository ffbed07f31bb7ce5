/*
 * Dispatches login and forgot-password requests to the repository and folds the results into the
 * login view state. setStateEvent picks a repository job by event type and hands it to launchJob.
 * Results come back through handleNewData, which merges them into the current state. The stored
 * session is exposed as LiveData built from the DataStore flow.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.login_repository.LoginRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginFields
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The login screen: the stored session (authPrefs), the FCM token sent with the login, the typed
 * fields kept across view recreation, and the login and forgot-password jobs.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepositoryImpl,
    authDataStore: AuthDataStoreImpl
) : BaseViewModel<LoginViewState>() {

    /**
     * Not read or written inside this class.
     */
    var userToken: String? = null

    /**
     * asLiveData collects the DataStore flow only while the LiveData has active observers.
     */
    val authPrefs: LiveData<AuthPrefs> = authDataStore.authPreferencesFlow.asLiveData()

    override fun handleNewData(data: LoginViewState) {
        val update = getCurrentViewStateOrNew()
        // Only a non-null token replaces the stored one, so a result without a token keeps the
        // earlier value.
        data.authToken?.let { update.authToken = it }
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Each branch yields the job to run; an unknown event still reaches launchJob with
        // whatever emitInvalidStateEvent returns.
        val job = when (stateEvent) {
            is LoginStateEvent.LoginAttemptEvent -> loginRepository.attemptLogin(
                stateEvent, stateEvent.usuario, stateEvent.password, stateEvent.userToken
            )
            is LoginStateEvent.ForgotPasswordEvent -> loginRepository.forgotPassword(stateEvent, stateEvent.user)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): LoginViewState = LoginViewState()

    fun setLoginFields(loginFields: LoginFields) {
        // The rest of the current state is kept; only the typed fields are replaced, so they
        // survive view recreation.
        val update = getCurrentViewStateOrNew()
        update.loginFields = loginFields
        setViewState(update)
    }
}
