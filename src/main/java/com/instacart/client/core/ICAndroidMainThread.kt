/*
 * Checks whether the calling thread runs the main looper.
 */
package com.instacart.client.core

import android.os.Looper

class ICAndroidMainThread : ICMainThread {
    override fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
