/*
 * Before the Segment library opens a connection, openConnection runs each URL through convertUrl.
 * That rewrite swaps in a new host and the v2 import path, then the parent factory opens the
 * rewritten URL.
 */
package com.instacart.client.api.analytics

import com.segment.analytics.ConnectionFactory
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Converts segment endpoint from v1 to v2.
 */
class ICAnalyticsConnectionFactory : ConnectionFactory() {
    internal fun convertUrl(url: String): String {
        // A URL without the Segment host is returned unchanged, even if it has a v1 path.
        return if (url.contains("api.segment.io")) {
            url.replace("api.segment.io", "analytics.example")
                .replace("/v1/import", "/v2/import")
        } else {
            url
        }
    }

    @Throws(IOException::class)
    override fun openConnection(url: String): HttpURLConnection {
        val newUrl: String = convertUrl(url)
        return super.openConnection(newUrl)
    }
}
