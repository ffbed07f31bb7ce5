/*
 * Shared base for view models: subclasses add Rx subscriptions to disposable and post progress and
 * error messages into the protected SingleLiveEvents, while views observe them only through the
 * read-only LiveData getters.
 */
package com.cydavia.syger_mobile.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cydavia.syger_mobile.util.SingleLiveEvent

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class SygerBaseViewModel : ViewModel() {
    protected val disposable = CompositeDisposable()
    protected val showProgress = SingleLiveEvent<Boolean>()
    protected val showErrorMessage = SingleLiveEvent<String>()

    // Read-only views of the events for observers
    val progressEvent: LiveData<Boolean>
        get() = showProgress

    val errorMessageEvent: LiveData<String>
        get() = showErrorMessage
}
