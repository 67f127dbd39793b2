/*
 * Sends deeplink analytics through ICAnalyticsInterface. All four deeplink events use the name
 * deeplink.view and differ only in the property key they carry. Voice search has its own event
 * name.
 */
package com.instacart.client.deeplink

import android.net.Uri
import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICDeeplinkAnalyticsServiceImpl(
    private val analytics: ICAnalyticsInterface
) : ICDeeplinkAnalyticsService {

    override fun trackDeepLink(deeplink: ICDeeplink) {
        // referrer and referringApplication are nullable, so these two map values may be null.
        analytics.track("deeplink.view", mapOf(
            "url" to deeplink.uri.toString(),
            "referring_domain" to deeplink.referrer,
            "referring_application" to deeplink.referringApplication
        ))
    }

    override fun trackFailedDeepLink(uri: Uri) {
        // A failed link is reported under unrouted_path instead of url.
        analytics.track("deeplink.view", mapOf("unrouted_path" to uri.toString()))
    }

    override fun trackUsedVoiceSearch(query: String) {
        analytics.track("Used voice search", mapOf("query" to query))
    }

    override fun trackDeepLinkParseAttempt(uri: Uri) {
        // Parse attempt and parse success events are told apart only by their property keys.
        analytics.track("deeplink.view", mapOf("deeplink_parse_attempt_path" to uri.toString()))
    }

    override fun trackDeepLinkParseSuccess(uri: Uri) {
        analytics.track("deeplink.view", mapOf("deeplink_parse_success_path" to uri.toString()))
    }
}
