/*
 * Extension functions that turn tracking params into a URL query string, where each entry becomes
 * prefix + name + '=' + encoded value and entries are joined by '&'. appendToUrl adds that string
 * to a URL using '?' or '&'. The fixed-prefix overloads wrap the block-based functions by
 * returning the same prefix for every name.
 */
package com.instacart.client.api.analytics

import java.net.URLEncoder

fun ICTrackingParams?.orEmpty(): ICTrackingParams {
    return this ?: ICTrackingParams.EMPTY
}

fun ICTrackingParams.toQueryString(prefix: String = ""): String {
    return toQueryString { prefix }
}

fun ICTrackingParams.appendToUrl(url: String, prefix: String = ""): String {
    return appendToUrl(url) { prefix }
}

/**
 * Converts this set of params to a query string and appends it to [url]
 */
fun ICTrackingParams.appendToUrl(url: String, prefixBlock: (name: String) -> String): String {
    val qps = toQueryString(prefixBlock)
    return if (qps.isEmpty()) url else {
        // An existing '?' means the URL already has a query, so the params are joined with '&'.
        // For example, "a?x=1" becomes "a?x=1&k=v". An empty query string leaves the URL
        // unchanged.
        if (url.contains('?')) "$url&$qps" else "$url?$qps"
    }
}

fun ICTrackingParams.toQueryString(prefixBlock: (name: String) -> String): String {
    val sb = StringBuilder()
    for (entry in this.all) {
        if (sb.isNotEmpty()) sb.append('&')
        sb.append(prefixBlock(entry.key))
        sb.append(entry.key)
        sb.append('=')
        // Only the value is URL-encoded, not the prefix or key, and any value that is not a String
        // is written as an empty value.
        sb.append(URLEncoder.encode(entry.value as? String ?: "", "utf-8"))
    }
    return sb.toString()
}
