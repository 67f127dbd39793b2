/*
 * Exposes every update pushed to the shared pickerRelay as a formula stream. It applies none of
 * the per-item debounce that QuantityRequestsStream adds.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class PickerUpdateStream(
    private val formula: ICDidYouForgetFormula
) : RxStream<ICDidYouForgetFormula.ItemUpdate> {

    override fun key(): Any = Unit

    override fun observable(): Observable<ICDidYouForgetFormula.ItemUpdate> {
        return formula.pickerRelay
    }
}
