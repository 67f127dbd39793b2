/*
 * Writes item detail events into State.detailEvent, except for one case that is dropped.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICItemDetailsDataFormulaItemDetailTransition : Transition<
    ICItemDetailsDataFormula.Input,
    ICItemDetailsDataFormula.State,
    UCE<ItemDetailQuery.Data, ICRetryableException>> {
    // Keeps the loaded detail visible while a selected variant reloads.
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<ItemDetailQuery.Data, ICRetryableException>
    ) = if (state.selectedVariant != null && state.detailEvent.isContent() && result.isLoading()) {
        // Example: the detail already has content and a variant was just chosen, so the new keyed
        // request reports loading. That event is ignored and the old detail stays.
        none()
    } else {
        // Every other event replaces detailEvent, including an error during a variant reload; with
        // no variant selected, loading is stored too.
        transition(state.copy(detailEvent = result))
    }
}
