/*
 * Feeds the formula's deliveryRefreshEvents to it as a stream, and the constant Unit key keeps one
 * subscription.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.rxjava3.RxStream

import io.reactivex.rxjava3.core.Observable

internal class ICOrderStatusDeliveryRefreshTriggerStream(
    private val formula: ICOrderStatusFormula
) : RxStream<Long> {
    override fun key(): Any = Unit

    override fun observable(): Observable<Long> =
        formula.deliveryRefreshEvents
}
