/*
 * Replaces the checkout state through the formula's relay using BackPressedTransform.
 */
package com.instacart.client.checkout.v3

internal class BackPressedAction(
    private val formula: ICCheckoutV3Formula
) : () -> Unit {

    override fun invoke() {
        formula.relay.setState(BackPressedTransform(formula.stepService))
    }
}
