/*
 * Runs as a click callback that opens the shopper-choice info, passing the tooltip text, or an
 * empty string when absent.
 */
package com.instacart.client.goldilocks.replacements

internal class ShopperChoiceInfoAction(
    private val functions: ICGoldilocksReplacementsFormula.Functions,
    private val tooltip: String?
) : () -> Unit {
    override fun invoke() {
        functions.onShopperInfoClick(tooltip.orEmpty())
    }
}
