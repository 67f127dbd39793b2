package com.instacart.client.core

import android.os.Looper
import com.instacart.client.logging.ICLog

fun ensureMainThread() {
    // check to make sure we're running on the main thread
    if (Looper.getMainLooper() != Looper.myLooper()) {
        // The "ON" value of testMode suppresses the log for off-main-thread test runs.
        if ("ON" == System.getProperty("testMode")) {
            // skip the check in test mode
            return
        }
        // This only logs the error; execution carries on on the current thread.
        ICLog.e("not on main thread")
    }
}

fun logIfNotMainThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        if ("ON" == System.getProperty("testMode")) {
            // skip the check in test mode
            return
        }
        ICLog.e("not on main thread")
    }
}
