/*
 * Exposes the express use case's notifications as a formula stream, with a constant key so one
 * subscription is kept across evaluations.
 */
package com.instacart.client.search

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICSearchExpressNotificationsStream(
    private val formula: ICSearchFormula
) : RxStream<Unit> {

    override fun key() = Unit

    override fun observable(): Observable<Unit> {
        return formula.expressOnSubscribeUseCase.notifications()
    }
}
