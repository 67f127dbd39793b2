package com.instacart.client.core.logging

import timber.log.Timber

open class ICTimberTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        // The logging call site is taken as the 10th element of a stack trace created here.
        val stacktrace = Throwable().stackTrace
        // The fixed depth assumes the Timber call chain is unshrunk; a shorter trace throws rather
        // than tagging with the wrong frame.
        if (stacktrace.size <= 10) {
            throw IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?")
        }
        return super.createStackElementTag(stacktrace[10])
    }
}
