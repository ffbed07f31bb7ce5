package com.cydavia.syger_mobile.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.cydavia.syger_mobile.models.AccountProperties

@Dao
interface AccountPropertiesDao {

    /**
     * Keeps a row already stored for the same user; returns -1 in that case.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(accountProperties: AccountProperties): Long

    /** The stored account of that user id, or null. Blocking. */
    @Query("SELECT * FROM account_properties WHERE id_usuario = :id")
    fun searchByPk(id: Int): AccountProperties?
}
