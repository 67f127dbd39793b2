/*
 * Runs as a click callback that picks shopper's choice for one item, sending a ChoiceClick whose
 * policy and target are both built from that same item id.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.v4.data.models.ICItemId
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy

internal class ShopperChoiceClickAction(
    private val functions: ICGoldilocksReplacementsFormula.Functions,
    private val itemId: ICItemId
) : () -> Unit {
    override fun invoke() {
        functions.onChoiceClick(ChoiceClick(ItemPolicy.ShopperChoice(itemId), itemId))
    }
}
