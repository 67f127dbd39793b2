/*
 * Tells the router an item was added when an add result reaches content. Loading and throwable
 * errors are ignored, and any other LCE variant throws IllegalStateException.
 */
package com.instacart.client.itemdetail.container

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

internal class OnItemAddedConsumer(private val formula: ICAddToCartItemDetailFormula) : Consumer<UCT<Unit>> {
    override fun accept(uct: UCT<Unit>) {
        when (val lce = uct.asLceType()) {
            is Type.Loading.UnitType -> {}
            is Type.Content -> {
                formula.router.onItemAdded()
            }
            is Type.Error.ThrowableType -> {}
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }
}
