/*
 * Turns the two Retrofit builders from ProductionModule into service interfaces. The unqualified
 * builder becomes SygerMainService and the @Named("azure") one becomes SygerLogService, with
 * build() called once per service.
 */
package com.cydavia.syger_mobile.di

import com.cydavia.syger_mobile.api.SygerLogService
import com.cydavia.syger_mobile.api.SygerMainService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun providesSygerMainService(retrofitBuilder: Retrofit.Builder): SygerMainService {
        return retrofitBuilder
            .build()
            .create(SygerMainService::class.java)
    }

    @Singleton
    @Provides
    fun providesSygerLogService(@Named("azure") retrofitBuilder: Retrofit.Builder): SygerLogService {
        return retrofitBuilder
            .build()
            .create(SygerLogService::class.java)
    }
}
