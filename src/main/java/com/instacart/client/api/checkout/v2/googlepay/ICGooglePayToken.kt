/*
 * Converts a Stripe Google Pay token into a flat card model, taking its id, a brand-derived type
 * and display, the last four digits and a fixed label.
 */
package com.instacart.client.api.checkout.v2.googlepay

data class ICGooglePayToken(
    val cardType: String = "",
    val cardDisplay: String = "",
    val id: String = "",
    val label: String = "",
    val last4: String = ""
) {

    companion object {
        const val PARAM_GOOGLE_PAY = "AndroidPay"

        fun fromStripeToken(token: ICGooglePayStripeToken): ICGooglePayToken {
            val stripeCard = token.card
            val cardType = "Card " + stripeCard.brand
            val cardDisplay = stripeCard.brand
            val id = token.id
            // Prefers dynamicLast4 when it is non-empty; for example, dynamicLast4 "" and last4
            // "4242" give "4242".
            val last4 = if (stripeCard.dynamicLast4.isEmpty()) stripeCard.last4 else stripeCard.dynamicLast4
            val label = PARAM_GOOGLE_PAY

            return ICGooglePayToken(
                    cardType = cardType,
                    cardDisplay = cardDisplay,
                    id = id,
                    label = label,
                    last4 = last4
            )
        }
    }

}
