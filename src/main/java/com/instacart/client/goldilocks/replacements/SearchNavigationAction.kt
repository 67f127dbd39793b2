/*
 * Runs as a click callback that asks the formula to open the replacement picker for one item,
 * passing its legacy id, or an empty string when absent, and its order item id.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.v4.data.models.ICItemId

internal class SearchNavigationAction(
    private val functions: ICGoldilocksReplacementsFormula.Functions,
    private val itemId: ICItemId
) : () -> Unit {
    override fun invoke() {
        functions.onNavigate(
            ICGoldilocksReplacementsFormula.Navigation.PickReplacement(
                itemId.legacyItemId ?: "",
                itemId.orderItemId
            )
        )
    }
}
