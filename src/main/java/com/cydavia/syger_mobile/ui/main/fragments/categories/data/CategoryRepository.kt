/*
 * Requests the menu from SygerMainService for the given username and password, returning the
 * option values as a Single IntArray with applySchedulers applied.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories.data

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.util.applySchedulers
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val sygerMainService: SygerMainService
) {
    fun getSpacesReservations(
        username: String,
        password: String
    ): Single<IntArray> = sygerMainService.getMenuSingle(username, password).applySchedulers()
}
