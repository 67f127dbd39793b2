/*
 * Turns raw picker updates into at most one emission per item per 600 ms quiet period, delivered
 * on the main scheduler.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class QuantityRequestsStream(
    private val formula: ICDidYouForgetFormula
) : RxStream<ICDidYouForgetFormula.ItemUpdate> {
    override fun key(): Any = Unit

    override fun observable(): Observable<ICDidYouForgetFormula.ItemUpdate> {
        return formula.pickerRelay
            // every item id gets a different group to debounce individually
            .groupBy(ItemIdKeySelector)
            .flatMap(GroupDebounceMapper)
            .observeOn(formula.schedulers.main)
    }
}
