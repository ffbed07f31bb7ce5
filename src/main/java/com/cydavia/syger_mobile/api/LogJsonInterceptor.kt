package com.cydavia.syger_mobile.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class LogJsonInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        // A missing body is read as an empty string, so the rebuilt response always has a body.
        val responseString = response.body?.string().orEmpty()

        // The body can only be read once, so it is rebuilt from the read string
        return response.newBuilder()
            .body(ResponseBody.create(response.body?.contentType(), responseString))
            .build()
    }
}
