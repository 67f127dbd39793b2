/*
 * Declares analytics events for opened, failed and parsed deeplinks, and for voice search queries.
 */
package com.instacart.client.deeplink

import android.net.Uri

interface ICDeeplinkAnalyticsService {
    fun trackDeepLink(deeplink: ICDeeplink)
    fun trackFailedDeepLink(uri: Uri)
    fun trackUsedVoiceSearch(query: String)
    fun trackDeepLinkParseAttempt(uri: Uri)
    fun trackDeepLinkParseSuccess(uri: Uri)
}
