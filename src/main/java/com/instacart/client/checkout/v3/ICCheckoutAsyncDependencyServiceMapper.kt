/*
 * Maps each emitted triple to a ClearStepValuesReducer built from the service and the triple's
 * third element, cast to Set<String>.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function

class ICCheckoutAsyncDependencyServiceMapper(private val service: ICCheckoutAsyncDependencyService) :
        Function<Triple<*, *, Set<*>>, Any> {
    override fun apply(def: Triple<*, *, Set<*>>): Any = ClearStepValuesReducer(service, def.third as Set<String>)
}
