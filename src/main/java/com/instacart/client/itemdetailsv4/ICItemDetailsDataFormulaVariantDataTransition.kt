/*
 * Handles the eager variant selection from the variants child. Storing the full ItemData as
 * selectedVariant changes v4Id() and v3Id(), and with them the keys of the item, detail, favorite
 * and price streams.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICItemDetailsDataFormulaVariantDataTransition : Transition<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State, ItemData> {
    // Switches to the chosen variant and notifies the parent.
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(result: ItemData) = transition(
        state.copy(selectedVariant = result)
    ) {
        // The effect runs after the new state is applied, so the parent hears of the variant once
        // the screen has already switched to it.
        input.onVariantSelected(result)
    }
}
