/*
 * Pulls the $original_url query parameter out of a link and parses it as a Uri. Returns null when
 * the link has no query or lacks that parameter.
 */
package com.instacart.client.deeplink

import android.net.Uri
import android.net.UrlQuerySanitizer

class ICBranchUriSanitizerImpl: ICBranchUriSanitizer {

    override fun takeOriginalUrlIfInQuery(uri: Uri): Uri? {
        val originalUrl = uri.encodedQuery?.let { query ->
            val sanitizer = UrlQuerySanitizer()
            // The $ is escaped so Kotlin does not treat it as a template. The chosen sanitizer
            // keeps every character except NUL.
            sanitizer.registerParameter("\$original_url", UrlQuerySanitizer.getAllButNulLegal())
            sanitizer.parseQuery(query)
            sanitizer.getValue("\$original_url")?.let { Uri.parse(it) }
        }

        return originalUrl
    }
}
