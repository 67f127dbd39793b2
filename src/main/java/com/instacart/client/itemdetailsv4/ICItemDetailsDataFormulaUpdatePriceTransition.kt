/*
 * Writes every update price event into State.priceEvent, loading included. Unlike
 * ICItemDetailsDataFormulaPriceTransition, it drops no events and tracks no analytics.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICItemDetailsDataFormulaUpdatePriceTransition : Transition<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State, UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<ICFetchItemViewAttributesResponse, ICRetryableException>
    ) = transition(state.copy(priceEvent = result))
}
