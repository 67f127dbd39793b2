/*
 * Exposes the view event tracker's events for the input's analyticsStrategy as a stream of Unit
 * values.
 */
package com.instacart.client.containers

import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

/**
 * Streams the module view events of the view event tracker.
 */
class ICContainerGridVoidEventStream(
    private val formula: ICContainerGridFormulaNew<*>,
    private val builder: StreamBuilder<*, *>
) : RxStream<Unit> {
    override fun key(): Any = Unit

    @Suppress("UNCHECKED_CAST")
    override fun observable(): Observable<Unit> {
        // The cast is needed because the star-projected builder types input as Any;
        // analyticsStrategy is read from the input at the moment observable() is called.
        val input = builder.input as ICContainerGridFormulaNew.Input<Any>
        return formula.moduleViewEventTracker.events(
            strategy = input.analyticsStrategy
        )
    }
}
