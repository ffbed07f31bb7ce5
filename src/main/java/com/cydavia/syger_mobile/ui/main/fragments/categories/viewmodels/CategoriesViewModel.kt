/*
 * Loads the menu options for the user and turns the result into CategoryActions for the screen.
 * The screen observes auth, passes the preferences it receives to getCategories, and watches
 * actions for the outcome. showProgress from the base class is raised on subscribe and lowered
 * when the request ends.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.cydavia.syger_mobile.base.SygerBaseViewModel
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.ui.main.fragments.categories.CategoryActions
import com.cydavia.syger_mobile.ui.main.fragments.categories.data.CategoryRepository
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    authDataStore: AuthDataStoreImpl,
    private val categoryRepository: CategoryRepository
) : SygerBaseViewModel() {

    /**
     * Exposes the auth datastore flow as LiveData, which collects only while it is observed.
     */
    val auth = authDataStore.authPreferencesFlow.asLiveData()
    private var userData: AuthPrefs? = null

    private val _actions = MutableLiveData<CategoryActions>()
    val actions: LiveData<CategoryActions>
        get() = _actions

    /**
     * If auth is null, both the username and the password are sent as empty strings.
     */
    fun getCategories(auth: AuthPrefs?) {
        userData = auth
        disposable.add(
            categoryRepository
                .getSpacesReservations(userData?.username.orEmpty(), userData?.password ?: "")
                .doOnSubscribe { showProgress.postValue(true) }
                .doFinally { showProgress.postValue(false) }
                .subscribe({
                    // postValue can be called from any thread. If several values are posted before
                    // the main thread runs, observers see only the last one.
                    _actions.postValue(CategoryActions.ShowOptions(it))
                }, {
                    // An error without a message produces FinishByEmptyOrError("").
                    _actions.postValue(CategoryActions.FinishByEmptyOrError(it.message ?: ""))
                })
        )

    }

}
