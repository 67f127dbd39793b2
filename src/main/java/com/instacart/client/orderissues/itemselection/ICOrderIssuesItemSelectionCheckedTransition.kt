/*
 * Applies a checkbox change for one order item, giving a new item selection state whose map holds
 * the given checked value.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

private class ICOrderIssuesItemSelectionCheckedTransition<Input>(
    private val state: ICOrderIssuesItemSelectionFormula.State,
    private val item: OrderDeliveriesQuery.OrderItem
) : Transition<Input, ICOrderIssuesItemSelectionFormula.State, Boolean> {

    // Records the new checked value for the item.
    override fun TransitionContext<Input, ICOrderIssuesItemSelectionFormula.State>.toResult(
        checked: Boolean
    ): Transition.Result<ICOrderIssuesItemSelectionFormula.State> {
        val itemsState = state.itemsState
        // Adding the pair replaces any earlier value for the same item, so unchecking stores false
        // instead of removing the entry.
        val newState = state.copy(itemsState = itemsState + (item to checked))
        return transition(newState)
    }

}
