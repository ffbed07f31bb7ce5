/*
 * A Room database with one table for AuthToken and one for AccountProperties, and a DAO getter for
 * each.
 */
package com.cydavia.syger_mobile.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.models.AuthToken

/**
 * Room checks the schema against this version, so changing either entity needs a new version and a
 * migration.
 */
@Database(entities = [AuthToken::class, AccountProperties::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getAuthTokenDao(): AuthTokenDao

    abstract fun getAccountPropertiesDao(): AccountPropertiesDao

    companion object {
        const val DATABASE_NAME = "app_db"
    }
}
