/*
 * Sends referral analytics events through the given analytics interface, with a shared base of
 * properties for each event. The two flags are public and mutable, and nothing in this class reads
 * or sets them.
 */
package com.instacart.client.referral

import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICReferralAnalyticsService(
    val analyticsService: ICAnalyticsInterface
) {
    var renderContactsTracked = false
    var fetchContactsTracked = false

    /**
     * Copies the base properties for the source into a new map, adds the sharing service, and
     * tracks the result as "referral.send".
     */
    fun trackInviteSent(source: String, service: String) {
        val properties = referralProperties(source)
        analyticsService.track(
            "referral.send",
            ArrayMap<String, Any?>(properties.size).apply {
                putAll(properties)
                put("service", service)
            }
        )
    }

    /**
     * Always returns source_type set to the given source and source_value set to the fixed text
     * "heuristic".
     */
    fun referralProperties(source: String): Map<String, Any?> {
        return ArrayMap<String, Any?>().apply {
            put("source_type", source)
            put("source_value", "heuristic")
        }
    }
}
