/*
 * Passes footer interaction data to the formula's onInteraction; a receiver of any other type
 * fails the cast.
 */
package com.instacart.client.itemdetail.container


class FooterInteractionHandler(private val receiver: Any?) :
    Function1<ICInteractionDataQty<*>,Unit> {
    override fun invoke(data: ICInteractionDataQty<*>) {
        (receiver as ICAddToCartItemDetailFormula).onInteraction(data)
    }
}
