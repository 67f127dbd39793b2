/*
 * Streams the loyalty card list from the use case, passing the current time as a string argument.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

class LoyaltyCardsStream(
    private val formula: ICExpressContainerFormula
) : RxStream<UCT<out List<ICV3LoyaltyCard>>> {
    override fun observable(): Observable<UCT<out List<ICV3LoyaltyCard>>> {
        // The timestamp is taken when observable() is called, not for each emission.
        return formula.loyaltyCardListUseCase.loyaltyCards(System.currentTimeMillis().toString())
    }

    override fun key(): Any = Unit
}
