/*
 * Sends express-start credit card form events (view, complete, cancel) to the analytics interface,
 * and all three attach the same fixed source properties.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.payment.ICCreditCardFormAnalyticsService

class ICExpressAddCreditCardAnalytics(
    private val analyticsService: ICAnalyticsInterface
) : ICCreditCardFormAnalyticsService {
    override fun trackViewCreditCardForm(ignored: ICTrackable) {
        // Events use the express_start prefix, and each call builds a new property map with
        // source_type "account" and source_value "express_standard".
        analyticsService.track(
            "express_start.view_credit_card_form",
            mutableMapOf("source_type" to "account", "source_value" to "express_standard")
        )
    }

    override fun trackCompleteCreditCardForm(ignored: ICTrackable) {
        analyticsService.track(
            "express_start.complete_credit_card_form",
            mutableMapOf("source_type" to "account", "source_value" to "express_standard")
        )
    }

    override fun trackCancelCreditCardForm(ignored: ICTrackable) {
        analyticsService.track(
            "express_start.cancel_credit_card_form",
            mutableMapOf("source_type" to "account", "source_value" to "express_standard")
        )
    }
}
