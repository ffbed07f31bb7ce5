package com.cydavia.syger_mobile.util

/**
 * The outcome of a local (Room/DataStore) read made through safeCacheCall.
 */
sealed class CacheResult<out T> {

    data class Success<out T>(val value: T) : CacheResult<T>()

    data class GenericError(val message: String? = null) : CacheResult<Nothing>()
}
