package com.cydavia.syger_mobile.models

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

/**
 * The session of a logged-in user, one row per user (table auth_token).
 */
@Parcelize
@Entity(tableName = "auth_token")
data class AuthToken(
    @PrimaryKey
    @ColumnInfo(name = "id_usuario")
    val idUsuario: Int,

    @ColumnInfo(name = "token")
    val token: String,

    @ColumnInfo(name = "user")
    val user: String,

    @ColumnInfo(name = "password")
    val password: String
) : Parcelable
