/*
 * Wraps Android Log so that every tag gets the TransportRuntime. prefix and debug messages are
 * filled in with String.format.
 */
package com.instacart.client.checkout.v3.address

import android.util.Log

object TransportRuntimeLog {
    @JvmStatic
    fun String.asVariantBoolean(): Boolean {
        // Only the exact lowercase text true gives true; True or TRUE give false.
        return this == "true"
    }

    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?) {
        // Each arg fills one placeholder of the message, in order.
        Log.d(getTag(tag), String.format(message, *args))
    }

    @JvmStatic
    fun d(tag: String, message: String, arg: Any?) {
        Log.d(getTag(tag), String.format(message, arg))
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(getTag(tag), message, throwable)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(getTag(tag), message)
    }

    @JvmStatic
    fun getTag(tag: String): String {
        return "TransportRuntime.$tag"
    }
}
