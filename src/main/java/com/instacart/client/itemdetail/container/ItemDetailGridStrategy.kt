/*
 * Chooses the grid's header rows from the formula's isIdsEnabled flag.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.containers.ICContainerGridStrategy
import com.instacart.client.core.views.ICStatusBarRenderModel

class ItemDetailGridStrategy(
    private val formula: ICItemDetailContainerFormula
) : ICContainerGridStrategy {
    override fun headers(): List<Any> {
        // With the flag on, no header is added; otherwise the single header is the legacy status
        // bar model.
        return if (formula.isIdsEnabled) {
            emptyList()
        } else {
            listOf(ICStatusBarRenderModel.Legacy)
        }
    }
}
