/*
 * String helpers for joining arrays and lists, parsing HTML into spans on old and new Android
 * versions, and building URIs with optional query parameters.
 */
@file:JvmName("ICStringsKt")

package com.instacart.client.core

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned

fun Array<String>.joinToString(sequence: CharSequence) : String {
    return toList().joinToString(sequence)
}

fun String.toHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun String.toUri(queryParams: Map<String, String>? = null): Uri {
    return (Uri.parse(this)).run {
        // A null or empty map returns the parsed Uri unchanged; otherwise each pair is appended in
        // map order, so "a/b" with {q=1} gives a/b?q=1.
        if (queryParams?.isNotEmpty() != true) {
            this
        } else {
            buildUpon().run {
                for ((key, value) in queryParams) {
                    appendQueryParameter(key, value)
                }
                build()
            }
        }
    }
}

fun List<String>.joinToString(sequence: CharSequence) : String {
    return joinToString(separator = sequence)
}
