/*
 * Treats a null Int as zero, so null.orZero() gives 0.
 */
package com.cydavia.syger_mobile.util

fun Int?.orZero(): Int {
    return this ?: 0
}
