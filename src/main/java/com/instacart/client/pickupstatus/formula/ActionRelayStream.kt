/*
 * Exposes the formula's action relay as a Formula stream whose constant key keeps one subscription
 * across evaluations.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICAction
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ActionRelayStream(
    private val formula: ICPickupStatusFormula
) : RxStream<ICAction> {
    override fun key(): Any =
        Unit

    override fun observable(): Observable<ICAction> {
        return formula.actionRelay
    }
}
