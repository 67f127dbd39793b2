/*
 * Supplies the formula's scrollToModuleEvents as a stream, read from the builder's input.
 */
package com.instacart.client.containers

import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

/**
 * Streams the scroll-to-module events of the input.
 */
class ICContainerGridScrollToModuleStream(private val builder: StreamBuilder<*, *>) : RxStream<ICScrollToModuleIntent> {
    override fun key(): Any = Unit

    @Suppress("UNCHECKED_CAST")
    override fun observable(): Observable<ICScrollToModuleIntent> {
        // The star-projected builder only exposes input as Any, so it is cast to the formula's
        // Input to reach scrollToModuleEvents.
        val input = builder.input as ICContainerGridFormulaNew.Input<Any>
        return input.scrollToModuleEvents
    }
}
