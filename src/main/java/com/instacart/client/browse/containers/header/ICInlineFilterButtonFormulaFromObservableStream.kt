/*
 * Exposes the formula input's containerEvents as an RxStream so the formula's updates block can
 * subscribe to it.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICInlineFilterButtonFormulaFromObservableStream(
    private val builder: StreamBuilder<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State>
) : RxStream<ICSearchFiltersCombined> {
    /**
     * A constant key keeps one subscription across evaluations, tied to the containerEvents seen
     * first.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<ICSearchFiltersCombined> {
        @Suppress("UNCHECKED_CAST")
        return builder.input.containerEvents as Observable<ICSearchFiltersCombined>
    }

}
