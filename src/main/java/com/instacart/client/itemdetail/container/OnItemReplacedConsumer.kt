/*
 * Reports a finished replacement to the router with the action carried in the content, which may
 * be null. Loading and throwable errors do nothing, and any other variant throws.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.action.ICAction
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

internal class OnItemReplacedConsumer(private val formula: ICAddToCartItemDetailFormula) : Consumer<UCT<ICAction?>> {
    override fun accept(uct: UCT<ICAction?>) {
        when (val lce = uct.asLceType()) {
            is Type.Loading.UnitType -> {}
            is Type.Content -> {
                formula.router.onItemReplaced(lce.value)
            }
            is Type.Error.ThrowableType -> {}
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }
}
