package com.cydavia.syger_mobile.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends userAgent as the User-Agent header of every request; a blank value leaves the client's own.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (userAgent.isBlank()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
    }
}
