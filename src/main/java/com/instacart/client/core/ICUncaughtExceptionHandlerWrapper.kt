package com.instacart.client.core

import com.instacart.client.logging.ICLog

class ICUncaughtExceptionHandlerWrapper : Thread.UncaughtExceptionHandler {

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Every crash is logged; with no default handler set, nothing else happens.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        // crashes on map threads are only logged, not passed to the default handler
        if (thread.name.contains("androidmaps")) {
            ICLog.e(e)
        } else {
            ICLog.e(e)
            defaultHandler?.uncaughtException(thread, e)
        }
    }
}
