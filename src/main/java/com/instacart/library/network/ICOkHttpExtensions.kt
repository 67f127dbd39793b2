package com.instacart.library.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Cleans name and value so OkHttp does not throw on illegal header characters.
 */
fun Request.Builder.addHeaderSafe(name: String, value: String): Request.Builder {
    addHeader(name.removeUnsafeCharactersForName(), value.removeUnsafeCharactersForValue())
    return this
}

/**
 * Index 0 makes this interceptor run before any already registered.
 */
fun OkHttpClient.Builder.addInterceptorToFront(interceptor: Interceptor): OkHttpClient.Builder {
    interceptors().add(0, interceptor)
    return this
}

/**
 * Replaces existing values for the name, unlike addHeaderSafe.
 */
fun Request.Builder.headerSafe(name: String, value: String): Request.Builder {
    header(name.removeUnsafeCharactersForName(), value.removeUnsafeCharactersForValue())
    return this
}

/**
 * Drops every character that may not appear in a header name.
 */
private fun String.removeUnsafeCharactersForName(): String {
    // Drops spaces, tabs, controls and non-ASCII, so "X Id" becomes "XId"; an all-invalid name
    // ends up empty.
    return buildString {
        for (i in this@removeUnsafeCharactersForName.indices) {
            val char = this@removeUnsafeCharactersForName[i]
            val charInt = char.code

            // Allow any printable characters in the 33-126 range
            if (charInt in 33..126) {
                append(char)
            }
        }
    }
}

/**
 * Drops every character that may not appear in a header value.
 */
private fun String.removeUnsafeCharactersForValue(): String {
    return buildString {
        for (i in this@removeUnsafeCharactersForValue.indices) {
            val char = this@removeUnsafeCharactersForValue[i]
            val charInt = char.code

            // Allow any printable characters in the 32-126 range, or horizontal tabs (9)
            // characters 0 to 31 inclusive (control characters) - Not allowed
            // character 127 (the DEL character) - Not allowed
            // all others (from 32 up to 126 inclusive) are allowed.
            if (charInt > 31 || char == '\t') {
                if (charInt < 127) {
                    append(char)
                }
            }
        }
    }
}

fun OkHttpClient.Builder.safeSslSocketFactory(
    sslSocketFactory: SSLSocketFactory,
    trustManager: X509TrustManager?
): OkHttpClient.Builder {
    // With no trust manager the socket factory is left unset, because OkHttp needs both together.
    trustManager?.let {
        sslSocketFactory(sslSocketFactory, trustManager)
    }
    return this
}

/**
 * Creates a [HttpUrl] from a request URL string.
 * This function will ignore the host in the string.
 */
fun String.toHttpUrlIgnoringHost(): HttpUrl? {
    return try {
        // Any string containing "http" is parsed as is, so a path with that text is parsed as a
        // full URL and may give null.
        if (this.contains("http") || this.contains("https")) {
            this.toHttpUrl()
        } else {
            val stringUrl = buildString {
                // scheme and host do not matter, but will fail to parse if they don't exist
                append("https://example.com")
                if (!this@toHttpUrlIgnoringHost.startsWith("/")) {
                    append("/")
                }
                append(this@toHttpUrlIgnoringHost)
            }
            stringUrl.toHttpUrl()
        }
    } catch (e: IllegalArgumentException) {
        // A malformed URL yields null instead of throwing.
        null
    }
}

/**
 * Returns a path + query string that can be used in a network request.
 */
fun HttpUrl.toPath(): String {
    // Uses encoded query and encoded path, e.g. "/a/b?x=1"; an empty or blank query adds no "?".
    return encodedPath +
        if (query.isNullOrBlank()) {
            ""
        } else {
            "?$encodedQuery"
        }
}
