/*
 * Clears any dialog by pushing ResetStateTransform through the formula's relay.
 */
package com.instacart.client.checkout.v3

internal class ResetStateAction(
    private val formula: ICCheckoutV3Formula
) : () -> Unit {
    override fun invoke() {
        formula.relay.setState(ResetStateTransform)
    }
}
