/*
 * Builds the two singleton Retrofit.Builder instances, which differ only in base URL. Each call to
 * retrofitBuilder makes its own OkHttpClient, so the main and log services do not share a
 * connection pool. Interceptors run in the order they are added, so LogJsonInterceptor sees each
 * request after UserAgentInterceptor has changed it.
 */
package com.cydavia.syger_mobile.di

import com.cydavia.syger_mobile.BuildConfig
import com.cydavia.syger_mobile.api.LogJsonInterceptor
import com.cydavia.syger_mobile.api.UserAgentInterceptor
import com.cydavia.syger_mobile.util.ServerSetting
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The Retrofit builders of the backend (BASE_URL) and of the log service (BASE_AZURE_URL); both
 * addresses go through ServerSetting. Scalars comes before Gson so that calls typed String get the
 * body text as it is.
 */
@Module
@InstallIn(SingletonComponent::class)
object ProductionModule {

    @Singleton
    @Provides
    fun provideRetrofitBuilder(
        gson: Gson,
        userAgentInterceptor: UserAgentInterceptor,
        logJsonInterceptor: LogJsonInterceptor
    ): Retrofit.Builder {
        return retrofitBuilder(BuildConfig.BASE_URL, gson, userAgentInterceptor, logJsonInterceptor)
    }

    @Singleton
    @Provides
    @Named("azure")
    fun provideRetrofitBuilderAzure(
        gson: Gson,
        userAgentInterceptor: UserAgentInterceptor,
        logJsonInterceptor: LogJsonInterceptor
    ): Retrofit.Builder {
        // The settings are the same as the main builder's; only the base URL differs.
        return retrofitBuilder(BuildConfig.BASE_AZURE_URL, gson, userAgentInterceptor, logJsonInterceptor)
    }

    private fun retrofitBuilder(
        baseUrl: String,
        gson: Gson,
        userAgentInterceptor: UserAgentInterceptor,
        logJsonInterceptor: LogJsonInterceptor
    ): Retrofit.Builder {
        val client = OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(logJsonInterceptor)
            .build()
        // Retrofit's baseUrl throws IllegalArgumentException if the value coming out of
        // ServerSetting.url is not a valid HTTP URL or its path does not end in '/'.
        return Retrofit.Builder()
            .baseUrl(ServerSetting.url(baseUrl))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }
}
