/*
 * Holds a logged-in router decorator and the logged-out ID factory, and provides an extension that
 * turns a string into an Int ID.
 */
package com.instacart.client.notification

import com.instacart.client.deeplink.ICLoggedInRouterDecorator
import com.instacart.client.logging.ICLog

class ICLoggedInPushIdFactory(
    val loggedInRouterDecorator: ICLoggedInRouterDecorator,
    val loggedOutPushIdFactory: ICLoggedOutPushIdFactory
) {
    /**
     * The string is parsed as a Long and then truncated, so "4294967297" becomes 1. A non-numeric
     * string logs an error and falls back to its hashCode.
     */
    fun String.toIntGracefully(): Int {
        try {
            return toLong().toInt()
        } catch (e: Exception) {
            ICLog.e(e, "Failed to parse String \"${this}\" into Integer.")
        }
        return hashCode()
    }
}
