/*
 * Handles one quantity picker change for an item. The new state keeps that item's picker open
 * unless the quantity is zero. A side effect then records an add event when the update is an
 * initialize or add, and pushes the selected quantity to pickerRelay, which both picker streams
 * read.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.formula.Effects
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.math.BigDecimal

internal class QuantityPickerChangeTransition(
    private val item: ICV3Item,
    private val formula: ICDidYouForgetFormula
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, ICQuantityPickerUpdate> {

    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(input: ICQuantityPickerUpdate): Transition.Result<ICDidYouForgetFormula.State> {
        // compareTo ignores scale, so a quantity of 0.00 counts as zero, whereas BigDecimal.equals
        // would treat it as different from ZERO.
        val isZero = input.update.quantity.compareTo(BigDecimal.ZERO) == 0
        return transition(
            state.copy(
                openPickerItemId = if (isZero) "" else item.id
            ),
            object : Effects {
                override fun execute() {
                    // The analytics event fires only for initialize or add updates; every other
                    // update just reaches the relay.
                    if (input.isInitializeOrAdd) {
                        formula.analytics.trackFeaturedItemAddEvent(item)
                    }
                    // The relay receives selectedItemQuantity, while the zero check above reads
                    // update.quantity.
                    formula.pickerRelay.accept(
                        ICDidYouForgetFormula.ItemUpdate(
                            item = item,
                            quantity = input.update.selectedItemQuantity
                        )
                    )
                }
            }
        )
    }
}
