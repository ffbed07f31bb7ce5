package com.cydavia.syger_mobile.util

/**
 * A request a ViewModel runs as one job. eventName identifies the job (one active job per name),
 * errorInfo heads the message shown when the job fails, and shouldDisplayProgressBar tells whether
 * the progress bar shows while the job waits for its first result.
 */
interface StateEvent {

    fun errorInfo(): String

    fun eventName(): String

    fun shouldDisplayProgressBar(): Boolean
}
