package com.instacart.client.receipt.rate

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.checkout.v2.tip.ICTipStep

/**
 * Holds the analytics interface that rating screens report through.
 */
class ICRateAnalyticsService(
    val analytics: ICAnalyticsInterface
) {
    /**
     * The tip step the customer picked on the rating screen, keyed by order like the other ratings
     * events.
     */
    fun trackUpdateTip(orderId: String, tip: ICTipStep) {
        analytics.track(
            "ratings.update_tip",
            mapOf("source_value" to orderId, "tip_value" to tip.value, "tip_type" to tip.type)
        )
    }

    /**
     * The footer's next button on the tip step.
     */
    fun clickNext(orderId: String) {
        analytics.track("ratings.click_next", mapOf("source_value" to orderId))
    }
}
