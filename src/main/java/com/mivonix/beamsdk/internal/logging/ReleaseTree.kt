package com.mivonix.beamsdk.internal.logging

import android.util.Log
import timber.log.Timber

/**
 * The tree planted when logs are not enabled: only warnings and errors reach the log.
 */
internal class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "BeamSDK", message)
    }
}
