/*
 * Provides one Room AppDatabase per process and hands out its DAOs for auth tokens and account
 * properties. Both DAOs come from the same singleton database, so they share the file named by
 * AppDatabase.DATABASE_NAME.
 */
package com.cydavia.syger_mobile.di

import android.app.Application

import androidx.room.Room

import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.persistence.AppDatabase
import com.cydavia.syger_mobile.persistence.AuthTokenDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    @Singleton
    @Provides
    fun provideAppDb(application: Application): AppDatabase {
        // build() does not open the file yet; Room opens it on the first query.
        return Room
            .databaseBuilder(application, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .build()
    }

    @Singleton
    @Provides
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        return db.getAuthTokenDao()
    }

    @Singleton
    @Provides
    fun provideAccountPropertiesDao(db: AppDatabase): AccountPropertiesDao {
        return db.getAccountPropertiesDao()
    }
}
