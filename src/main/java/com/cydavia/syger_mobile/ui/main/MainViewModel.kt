package com.cydavia.syger_mobile.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Gives MainActivity the stored session (auth_preferences), which decides between the login
 * screen and home, and fills the drawer.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    authDataStore: AuthDataStoreImpl
) : ViewModel() {

    val authPrefs: LiveData<AuthPrefs> = authDataStore.authPreferencesFlow.asLiveData()
}
