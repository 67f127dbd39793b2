/*
 * Turns the view, cancel and complete callbacks of the credit card form into V3 analytics events.
 * Each callback passes its own fixed event name to one shared lookup. The lookup sends an event
 * only when the trackable maps that name to tracking data. When the name has no entry, the call
 * does nothing.
 */
package com.instacart.client.account

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.payment.ICCreditCardFormAnalyticsService

class ICAccountAnalytics(
    val analyticsService: ICAnalyticsInterface,
    val v3analyticsTracker: ICV3AnalyticsTracker
) : ICCreditCardFormAnalyticsService {

    override fun trackViewCreditCardForm(tracking: ICTrackable) {
        trackV3event("view_credit_card_form", tracking)
    }

    override fun trackCancelCreditCardForm(tracking: ICTrackable) {
        trackV3event("cancel_credit_card_form", tracking)
    }

    override fun trackCompleteCreditCardForm(tracking: ICTrackable) {
        trackV3event("complete_credit_card_form", tracking)
    }

    /**
     * Reads the tracking value for eventName from the trackable's trackingEventNames map. That
     * value becomes the event's tracking payload, beside productFlow and the full trackingParams.
     * For example, with no "cancel_credit_card_form" key, trackCancelCreditCardForm sends nothing.
     */
    fun trackV3event(eventName: String, trackable: ICTrackable) {
        trackable.trackingEventNames[eventName]?.also { tracking ->
            v3analyticsTracker.trackV3Event(
                ICV3AnalyticsEvent(
                    trackable.trackingParams.productFlow,
                    tracking,
                    trackable.trackingParams
                )
            )
        }
    }
}
