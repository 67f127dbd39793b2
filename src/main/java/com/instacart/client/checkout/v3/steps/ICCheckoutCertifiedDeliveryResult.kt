/*
 * Wraps a single boolean, certified, as the result value of the certified delivery step.
 */
package com.instacart.client.checkout.v3.steps

data class ICCheckoutCertifiedDeliveryResult(
    val certified: Boolean
)
