/*
 * Converts a successful menu result into a DataState whose view state holds the returned IntArray,
 * with no response message. All non-success cases are left to the ApiResponseHandler base class.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

class MenuResponseHandler(
    result: ApiResult<IntArray?>,
    private val stateEvent: StateEvent
): ApiResponseHandler<HomeViewState, IntArray>(
    result,
    stateEvent)
{
    /**
     * The IntArray is passed through as menu, and every other HomeViewState field keeps its
     * default.
     */
    override suspend fun handleSuccess(resultObj: IntArray): DataState<HomeViewState> {
        // No Response is attached, so no message accompanies the loaded menu.
        return DataState.data(
            response = null,
            data = HomeViewState(
                menu = resultObj
            ),
            stateEvent = stateEvent
        )
    }
}
