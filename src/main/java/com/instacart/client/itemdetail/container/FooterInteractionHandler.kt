package com.instacart.client.itemdetail.container

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards footer interactions to the formula's onInteraction.
 */
class FooterInteractionHandler(formula: Any) :
    Function1<ICInteractionDataQty<*>,Unit>,
    FunctionReferenceImpl(1, formula, ICAddToCartItemDetailFormula::class.java, "onInteraction", "onInteraction(Lcom/instacart/client/itemdetail/container/ICInteractionDataQty;)V", 0) {
    override fun invoke(data: ICInteractionDataQty<*>) {
        (receiver as ICAddToCartItemDetailFormula).onInteraction(data)
    }
}
