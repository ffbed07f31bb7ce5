/*
 * Subscribes and delivers a Single's result on the IO scheduler, not on the main thread.
 */
package com.cydavia.syger_mobile.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Single<T>.applySchedulers(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
