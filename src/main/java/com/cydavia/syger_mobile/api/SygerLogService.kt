/*
 * Suspending Retrofit calls that POST a LogHelper body to log/savelog; Test expects one
 * LogResponse, AddLog a list.
 */
package com.cydavia.syger_mobile.api

import com.cydavia.syger_mobile.models.LogHelper

import retrofit2.http.Body
import retrofit2.http.POST

public interface SygerLogService {
    @POST("log/savelog")
    suspend fun Test(@Body log: LogHelper) : LogResponse

    @POST("log/savelog")
    suspend fun AddLog(@Body log: LogHelper) : List<LogResponse>

}
