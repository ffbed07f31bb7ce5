/*
 * Supplies app-wide singletons to Hilt: image loading, the JSON parser and the two HTTP
 * interceptors that ProductionModule's Retrofit builders consume. Glide's RequestManager is bound
 * to the Application, so its loads follow the app's lifecycle rather than any one screen's. It
 * takes the RequestOptions provided here as its defaults.
 */
package com.cydavia.syger_mobile.di

import android.app.Application
import android.os.Build

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cydavia.syger_mobile.BuildConfig
import com.cydavia.syger_mobile.api.LogJsonInterceptor
import com.cydavia.syger_mobile.api.UserAgentInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * These are plain RequestOptions with nothing set. Any option added here applies to every load
     * made through the injected RequestManager.
     */
    @Singleton
    @Provides
    fun provideRequestOptions(): RequestOptions {
        return RequestOptions()
    }

    @Singleton
    @Provides
    fun provideGlideInstance(application: Application, requestOptions: RequestOptions): RequestManager {
        return Glide.with(application)
            .setDefaultRequestOptions(requestOptions)
    }

    /**
     * Lenient, and without excludeFieldsWithoutExposeAnnotation: not every model marks its fields
     * with @Expose.
     */
    @Singleton
    @Provides
    fun provideGsonBuilder(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }

    @Singleton
    @Provides
    fun provideUserAgentInterceptor(): UserAgentInterceptor {
        // The User-Agent is the application id, a slash, the version name, then the Android
        // release in parentheses. It is built once, since the interceptor is a singleton.
        return UserAgentInterceptor(
            "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE})"
        )
    }

    @Singleton
    @Provides
    fun provideLogJsonInterceptor(): LogJsonInterceptor {
        return LogJsonInterceptor()
    }
}
