/*
 * Loads the statement years and keeps the resident id used in the statement URL. The id comes from
 * collecting authPreferencesFlow in viewModelScope from construction on, so each new value
 * replaces it. setStateEvent sends GetListYears to the repository through launchJob. handleNewData
 * replaces the whole view state with the one it receives.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_account_state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.MyAccountStateRepository.MyAccountStateRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyAccountStateViewModel @Inject constructor(
    private val myAccountStateRepository: MyAccountStateRepositoryImpl,
    authDataStore: AuthDataStoreImpl
) : BaseViewModel<MyAccountStateViewState>() {

    /** The resident's id, which names whose statement generaPDF.php writes; filled as soon as read. */
    private val _idUsuario = MutableLiveData<Int>()
    /**
     * This is exposed read-only, and its value is null until the first preferences arrive.
     */
    val idUsuario: LiveData<Int> get() = _idUsuario

    init {
        // collect suspends for as long as the flow keeps emitting, so this coroutine runs until
        // viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            authDataStore.authPreferencesFlow.collect { _idUsuario.value = it.id }
        }
    }

    override fun handleNewData(data: MyAccountStateViewState) {
        setViewState(data)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        launchJob(
            stateEvent,
            when (stateEvent) {
                is MyAccountStateStateEvent.GetListYears -> myAccountStateRepository.getListYears(stateEvent)
                else -> emitInvalidStateEvent(stateEvent)
            }
        )
    }

    override fun initNewViewState() = MyAccountStateViewState()

    override fun onCleared() {
        super.onCleared()
        // Active jobs are cancelled when the view model is cleared, for example when the screen
        // leaves the back stack.
        cancelActiveJobs()
    }
}
