/*
 * Turns an onboarding event into a single analytics call. It prefixes the event name, flattens the
 * event's step details into string pairs, and merges them over fixed sign-up values and the Ahoy
 * service's UTM parameters.
 */
package com.instacart.client.authv4.analytics.onboarding

import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.models.util.putNotNull

class ICAuthOnboardingAnalyticsImpl(
    private val analytics: ICAnalyticsInterface,
    private val ahoyService: ICAhoyService
) : ICAuthOnboardingAnalytics {

    override fun trackEvent(event: ICAuthOnboardingAnalyticsEvent) {
        // For example, EventName.PageLand gives onboarding.page_land.
        val eventName = "onboarding." + event.eventName.value

        // stepValue is non-null, so only the other four fields can arrive empty at putNotNull.
        val params: Map<String, String> = with(event.params) {
            ArrayMap<String, String>().apply {
                putNotNull(key = "step_value", value = stepValue.value)
                putNotNull(key = "source_type", value = sourceType?.value)
                putNotNull(key = "source1", value = source1)
                putNotNull(key = "source_value", value = sourceValue)
                putNotNull(key = "step_destination", value = stepDestination?.value)
            }
        }

        val baseParams = mutableMapOf<String, String>()
        baseParams["product_flow"] = "signup"
        // A null userId is sent as an empty string, so user_id appears in every event.
        baseParams["user_id"] = event.userId.orEmpty()

        // Maps join left to right and later keys win, so an event parameter replaces any base, UTM
        // or channel entry with the same key.
        analytics.track(
            eventName,
            baseParams +
                ahoyService.utmParams() +
                mapOf(
                    "user_channel_1" to "home",
                    "user_channel_2" to "home",
                    "user_channel_3" to "",
                    "user_channel_4" to ""
                ) +
                params
        )
    }
}
