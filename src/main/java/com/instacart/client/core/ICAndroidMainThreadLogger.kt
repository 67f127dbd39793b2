/*
 * Logs an error when the caller is off the main thread; it records the problem and never throws.
 */
package com.instacart.client.core

import com.instacart.client.logging.ICLog

class ICAndroidMainThreadLogger(
    private val mainThread: ICMainThread
) : ICMainThreadLogger {
    override fun logIfNotMainThread() {
        if (!mainThread.isMainThread()) {
            ICLog.e("not on main thread")
        }
    }

    override fun logIfNotMainThread(msg: String) {
        // The caller's message is prefixed so the log shows which operation ran on the wrong
        // thread.
        if (!mainThread.isMainThread()) {
            ICLog.e("$msg: not on main thread")
        }
    }
}
