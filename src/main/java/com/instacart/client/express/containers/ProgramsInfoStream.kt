/*
 * Exposes the v4 loyalty service's programs-info observable as a stream. It is declared only while
 * state needs v4 loyalty info.
 */
package com.instacart.client.express.containers

import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

class ProgramsInfoStream(
    private val formula: ICExpressContainerFormula
) : RxStream<UCT<out ICV4LoyaltyCardService.ProgramsInfo>> {
    override fun observable(): Observable<UCT<out ICV4LoyaltyCardService.ProgramsInfo>> {
        return formula.v4LoyaltyCardService.programsInfo()
    }

    /**
     * A constant key keeps a single subscription while the stream stays declared.
     */
    override fun key(): Any = Unit
}
