/*
 * Wraps each emitted span map in a new SpanReducer, one per map.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3FormulaSpanReducerMapper : Function<Map<String, ICCheckoutSpan>, Any> {
    override fun apply(spanMap: Map<String, ICCheckoutSpan>): Any {
        return SpanReducer(spanMap)
    }
}
