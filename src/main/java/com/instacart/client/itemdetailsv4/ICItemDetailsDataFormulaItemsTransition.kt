/*
 * Copies every item event into State.itemEvent without filtering. A reload for a new id therefore
 * stores loading for the item, although a selected variant still supplies the item in evaluate.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

object ICItemDetailsDataFormulaItemsTransition : Transition<
    ICItemDetailsDataFormula.Input,
    ICItemDetailsDataFormula.State,
    UCE<ItemData, ICRetryableException>> {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(
        result: UCE<ItemData, ICRetryableException>
    ) = transition(state.copy(itemEvent = result))
}
