/*
 * Re-exposes the formula's add-all-items-to-cart events as a Formula RxStream, with a constant
 * Unit key.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICOrderStatusFormulaAddAllItemsToCartStream(
    private val formula: ICOrderStatusFormula
) : RxStream<UCT<*>> {
    /**
     * The key never changes, so Formula treats this as one stream and does not restart it between
     * evaluations.
     */
    override fun key(): Any {
        return Unit
    }

    override fun observable(): Observable<UCT<*>> {
        return formula.addAllItemsToCartEvents
    }
}
