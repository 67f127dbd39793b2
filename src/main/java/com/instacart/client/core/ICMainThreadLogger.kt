package com.instacart.client.core

/**
 * Simple interface to decouple [ICLog] from [android.os.Looper]
 */
interface ICMainThreadLogger {
    /**
     * The overload lets callers attach a message to the log.
     */
    fun logIfNotMainThread()
    fun logIfNotMainThread(message: String)
}
