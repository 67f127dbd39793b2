package com.instacart.client.core

/**
 * Simple interface to decouple [ICMainThreadExecutor] from [android.os.Looper]
 */
interface ICMainThread {
    /**
     * Behind an interface so tests can choose the answer without a looper.
     */
    fun isMainThread(): Boolean
}
