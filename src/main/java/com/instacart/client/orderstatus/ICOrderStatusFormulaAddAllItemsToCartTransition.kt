/*
 * Turns each add-all-items-to-cart UCT emission into new formula state. Loading sets the
 * in-progress flag. Content clears it and schedules the success-toast effect. An error clears it
 * and stores a message. Because both content and error reset the flag, it stays true only while a
 * request is loading.
 */
package com.instacart.client.orderstatus

import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class ICOrderStatusFormulaAddAllItemsToCartTransition(
    private val state: ICOrderStatusFormula.State,
    private val formula: ICOrderStatusFormula,
) : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, UCT<*>> {
    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
        value: UCT<*>
    ): Transition.Result<ICOrderStatusFormula.State> {
        val uct = value
        // Copies are built from the state captured when this transition was created, not from the
        // context's current state.
        val state = this@ICOrderStatusFormulaAddAllItemsToCartTransition.state
        // On error, the message from errorMessage is used when it is non-null, otherwise the
        // generic failure string. Any type outside the three branches, such as non-unit loading,
        // throws IllegalStateException.
        return when (val type = uct.asLceType()) {
            is Type.Loading.UnitType -> transition(state.copy(isAddingAllItemsToCart = true))

            is Type.Content -> transition(
                state.copy(isAddingAllItemsToCart = false),
                ICOrderStatusFormulaAddAllItemsToCartSuccessEffect(formula)
            )

            is Type.Error.ThrowableType -> transition(
                state.copy(
                    isAddingAllItemsToCart = false,
                    errorMessage = type.value.errorMessage(formula.resources)
                        ?: formula.resources.getString(R.string.ic__order_status_add_all_items_to_cart_failed)
                )
            )

            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
