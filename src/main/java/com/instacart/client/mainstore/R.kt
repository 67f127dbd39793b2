/*
 * Small helpers: text-change observation for a TextView, logging gated by tag and level, and XOR
 * and copy operations on four-element long arrays.
 */
package com.instacart.client.mainstore

import android.util.Log
import android.widget.TextView
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.textChanges as rxTextChanges

fun TextView.textChanges(): InitialValueObservable<CharSequence> {
    return rxTextChanges()
}

/**
 * Logs only when Log.isLoggable allows this tag at the verbose level.
 */
fun logVerbose(tag: String, message: String) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        Log.v(tag, message)
    }
}

fun logWarn(tag: String, message: String) {
    if (Log.isLoggable(tag, Log.WARN)) {
        Log.w(tag, message)
    }
}

/**
 * XORs the first four elements pairwise into result; arrays with fewer than four elements throw.
 */
fun add(a: LongArray, b: LongArray, result: LongArray) {
    result[0] = a[0] xor b[0]
    result[1] = a[1] xor b[1]
    result[2] = a[2] xor b[2]
    result[3] = a[3] xor b[3]
}

fun copy(src: LongArray, dst: LongArray) {
    dst[0] = src[0]
    dst[1] = src[1]
    dst[2] = src[2]
    dst[3] = src[3]
}
