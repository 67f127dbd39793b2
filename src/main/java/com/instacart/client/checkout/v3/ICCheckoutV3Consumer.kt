/*
 * Adapts any plain callback into an effect: apply runs the lambda synchronously on each input and
 * returns an empty stream, so no intent is emitted.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3Consumer<T : Any>(
    private val lambda: (T) -> Unit
) : Function<T, Observable<ICCheckoutIntent>> {
    override fun apply(intent: T): Observable<ICCheckoutIntent> {
        lambda.invoke(intent)
        return Observable.empty()
    }
}
