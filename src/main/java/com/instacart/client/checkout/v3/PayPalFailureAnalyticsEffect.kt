/*
 * Reports a failed PayPal add. It expects an UnexpectedError response, and any other subtype fails
 * the cast. A null throwable message is sent as an empty string, with the first split-tender row
 * or null.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalResponse

internal class PayPalFailureAnalyticsEffect(
    private val formula: ICCheckoutV3Formula,
    private val payPalResponse: ICPayPalResponse
) : (ICCheckoutState) -> Unit {
    override fun invoke(state: ICCheckoutState) {
        val message = (payPalResponse as ICPayPalResponse.UnexpectedError).throwable.message ?: ""
        formula.analyticsService.trackAddPayPalFailure(
            (state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender } as ICCheckoutStep.PaymentSplitTender?).hasPromoText(),
            message
        )
    }
}
