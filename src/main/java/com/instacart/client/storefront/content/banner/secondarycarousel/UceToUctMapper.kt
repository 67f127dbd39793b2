/*
 * Converts a query state with a throwable error into UCT via asUCT, as a reusable Rx map step.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.Function

object UceToUctMapper : Function<UCE<Any?, Throwable>, UCT<Any?>> {
    override fun apply(uceEvent: UCE<Any?, Throwable>): UCT<Any?> {
        return uceEvent.asUCT()
    }
}
