/*
 * Turns a Uri's query string into a map from parameter name to value and passes it to
 * ICQueryParams.create. Each decoded name is routed by its suffix: names ending in [] collect all
 * their values into an ordered set stored under the name without brackets, other names ending in ]
 * keep the first value under the full name, and plain names use the Uri's own lookup. The two
 * private scanners walk the raw encoded query one &-separated segment at a time, compare keys in
 * encoded form and decode only the values.
 */
package com.instacart.client.api

import android.net.Uri
import androidx.collection.ArrayMap

object ICQueryParamsUtils {

    /**
     * Returns the parameter as a set. If the parameter is not a set returns a single set containing it.
     * The parameter should NOT have url/java encoding.
     */
    private fun getQueryArrayParameters(uri: Uri, key: String): Set<String> {
        val query: String = uri.encodedQuery
            ?: return emptySet()
        if (query.isBlank()) {
            return emptySet()
        }
        // Brackets stay unencoded so the key matches brackets written literally in the raw query,
        // while other characters are encoded to match their encoded form there.
        val encodedKey = Uri.encode(key, "[]")
        val queryLength = query.length
        val values: MutableSet<String> = LinkedHashSet()
        var start = 0
        while (true) {
            val nextAmpersand = query.indexOf('&', start)
            val ampersandIndex = if (nextAmpersand != -1) nextAmpersand else queryLength
            var equalIndex = query.indexOf('=', start)
            // A segment with no '=' before its '&' (or the end of the query) gets equalIndex at
            // the segment end, so its whole text counts as the key and it carries no value.
            if (equalIndex > ampersandIndex || equalIndex == -1) {
                equalIndex = ampersandIndex
            }
            // Only entries for this key that carry a value are collected
            if (equalIndex - start == encodedKey.length &&
                query.regionMatches(
                    thisOffset = start,
                    other = encodedKey,
                    otherOffset = 0,
                    length = encodedKey.length
                ) &&
                equalIndex != ampersandIndex
            ) {
                // For key a[] and query a[]=1&a[]=2&a[]=1&a[], this adds 1 and then 2; the
                // repeated 1 is dropped by the set and the last segment has no value, giving [1,
                // 2] in first-seen order.
                values.add(Uri.decode(query.substring(equalIndex + 1, ampersandIndex)))
            }
            if (nextAmpersand == -1) {
                return values
            }
            start = nextAmpersand + 1
        }
    }

    /**
     * Returns the decoded value of the first occurrence of the parameter, or null if it is absent or has no value.
     * The parameter should NOT have url/java encoding.
     */
    private fun getQueryHashParameters(
        uri: Uri,
        key: String
    ): String? {
        val query = uri.encodedQuery
            ?: return null
        if (query.isBlank()) {
            return null
        }
        val encodedKey = Uri.encode(key, "[]")
        val queryLength = query.length
        var start = 0
        while (true) {
            val nextAmpersand = query.indexOf('&', start)
            val ampersandIndex = if (nextAmpersand != -1) nextAmpersand else queryLength
            var equalIndex = query.indexOf('=', start)
            if (equalIndex > ampersandIndex || equalIndex == -1) {
                equalIndex = ampersandIndex
            }
            if (equalIndex - start == encodedKey.length &&
                query.regionMatches(
                    thisOffset = start,
                    other = encodedKey,
                    otherOffset = 0,
                    length = encodedKey.length
                )
            ) {
                // Only the first segment whose key matches decides the result, so a first
                // occurrence without '=' returns null even if a later one carries a value.
                return if (equalIndex == ampersandIndex) {
                    null
                } else {
                    Uri.decode(query.substring(equalIndex + 1, ampersandIndex))
                }
            }
            if (nextAmpersand == -1) {
                return null
            }
            start = nextAmpersand + 1
        }
    }

    private fun isHashKey(key: String): Boolean {
        // So a[b] is a hash key, a[] is not, and a plain name such as a is neither.
        return key.endsWith(']') && !isKeyForArray(key)
    }

    private fun isKeyForArray(key: String): Boolean {
        return key.endsWith("[]")
    }

    fun parseQueryParams(uri: Uri): ICQueryParams {
        val keys = uri.queryParameterNames
        val map = ArrayMap<String, Any?>()
        for (key in keys) {
            val decodedKey = Uri.decode(key)
            if (isKeyForArray(decodedKey)) {
                // Drops the two-character [] suffix, so a[] is stored under a.
                val actualKey = decodedKey.substring(0, decodedKey.length - 2)
                map.put(actualKey, getQueryArrayParameters(uri, decodedKey))
            } else if (isHashKey(decodedKey)) {
                map.put(decodedKey, getQueryHashParameters(uri, decodedKey))
            } else {
                map.put(decodedKey, uri.getQueryParameter(decodedKey))
            }
        }
        return ICQueryParams.create(map)
    }
}
