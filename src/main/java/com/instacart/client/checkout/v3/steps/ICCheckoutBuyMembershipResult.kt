/*
 * A closed set of three singleton outcomes, so a when over them can be exhaustive without an else
 * branch.
 */
package com.instacart.client.checkout.v3.steps

sealed class ICCheckoutBuyMembershipResult {
    object Subscribed : ICCheckoutBuyMembershipResult()
    object Declined : ICCheckoutBuyMembershipResult()
    object Initial : ICCheckoutBuyMembershipResult()
}
