package com.instacart.client.itemdetail.container

import com.instacart.client.items.ICItemQuantity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference bound to the formula. The receiver must be an ICAddToCartItemDetailFormula,
 * or the cast throws.
 */
class FooterQuantityChangedHandler(formula: Any) :
    Function1<ICItemQuantity, Unit>,
    FunctionReferenceImpl(1, formula, ICAddToCartItemDetailFormula::class.java, "onSelectedQuantityChanged", "onSelectedQuantityChanged(Lcom/instacart/client/items/ICItemQuantity;)V", 0) {
    override fun invoke(quantity: ICItemQuantity) {
        (receiver as ICAddToCartItemDetailFormula).onSelectedQuantityChanged(quantity)
    }
}
