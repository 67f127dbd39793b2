/*
 * Two fixed opt-in outcomes, each pairing a boolean flag with its string label.
 */
package com.instacart.client.checkout.v3.steps

sealed class ICRetailerMarketingOptInResult(
    val isOptedIn: Boolean,
    val label: String
) {
    object OptedIn : ICRetailerMarketingOptInResult(true, "opted_in")

    object OptedOut : ICRetailerMarketingOptInResult(false, "opted_out")
}
