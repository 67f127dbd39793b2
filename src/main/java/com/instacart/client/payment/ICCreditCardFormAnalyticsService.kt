package com.instacart.client.payment

import com.instacart.client.api.analytics.ICTrackable

/**
 * Tracks the credit card form: shown, cancelled and completed.
 */
interface ICCreditCardFormAnalyticsService {
    fun trackViewCreditCardForm(tracking: ICTrackable)
    fun trackCancelCreditCardForm(tracking: ICTrackable)
    fun trackCompleteCreditCardForm(tracking: ICTrackable)
}
