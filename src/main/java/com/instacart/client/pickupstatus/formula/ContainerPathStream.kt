package com.instacart.client.pickupstatus.formula

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

/**
 * Streams container paths from containerPathRelay after mapping them through formula.withParams.
 */
internal class ContainerPathStream(
    private val formula: ICPickupStatusFormula
) : RxStream<String> {
    /**
     * A constant key keeps a single subscription alive across evaluations.
     */
    override fun key(): Any =
        Unit

    override fun observable(): Observable<String> {
        return formula
            .containerPathRelay
            .map(formula::withParams)
    }
}
