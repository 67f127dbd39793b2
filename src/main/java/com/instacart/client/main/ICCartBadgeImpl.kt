/*
 * Adapts the cart item count formula into the cart badge formula by mapping each count render
 * model to a badge render model that keeps the count, animation flag and icon.
 */
package com.instacart.client.main

import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.cart.ICCartItemCountFormula
import com.instacart.formula.Formula
import com.instacart.formula.IFormula
import com.instacart.formula.mapOutput

class ICCartBadgeImpl(
  formula: ICCartItemCountFormula,
  private val effectRelay: ICMainEffectRelay

) : ICCartBadgeFormula {
    private val formula = formula.mapOutput { itemCountRenderModel ->
        ICCartBadgeRenderModel(
            cartItemCount = itemCountRenderModel.count,
            shouldAnimateCounter = itemCountRenderModel.shouldAnimateCounter,
            icon = itemCountRenderModel.icon,
            onCartBadgeSelected = { effectRelay.toggleCart(true) }
        )
    }

    override fun implementation(): Formula<Unit, *, ICCartBadgeRenderModel> {
        // Returns the mapped formula's implementation, so the count formula's state and output
        // drive the badge.
        return formula.implementation()
    }
}
