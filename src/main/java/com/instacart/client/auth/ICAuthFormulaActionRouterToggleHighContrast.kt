/*
 * Sends the high-contrast toggle effect straight to the formula input's effect callback, not
 * through the auth events.
 */
package com.instacart.client.auth

internal class ICAuthFormulaActionRouterToggleHighContrast(
    private val input: ICAuthFormula.Input
) : () -> Unit {
    override fun invoke() {
        input.onEffect(ICAuthActivityEffect.ToggleHighContrast)
    }
}
