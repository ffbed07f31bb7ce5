package com.cydavia.syger_mobile.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.cydavia.syger_mobile.models.AuthToken

@Dao
interface AuthTokenDao {

    /**
     * Returns the row id, or -1 when the insert failed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: AuthToken): Long
}
