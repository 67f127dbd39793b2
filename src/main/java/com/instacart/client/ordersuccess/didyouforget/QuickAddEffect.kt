/*
 * Quick-adds an item without asking for confirmation. It records an add event for the item first,
 * then pushes the item and quantity to pickerRelay, where both picker streams read it.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.ICItemQuantity
import com.instacart.formula.Effects

internal class QuickAddEffect(
    private val formula: ICDidYouForgetFormula,
    private val item: ICV3Item,
    private val quantity: ICItemQuantity
) : Effects {

    override fun execute() {
        formula.analytics.trackFeaturedItemAddEvent(item)
        formula.pickerRelay.accept(
            ICDidYouForgetFormula.ItemUpdate(
                item = item,
                quantity = quantity
            )
        )
    }
}
