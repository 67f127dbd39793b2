/*
 * Builds an effect that ignores its Unit input and returns an empty stream, so it does nothing.
 */
package com.instacart.client.cart.drawer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateNoopEffect(): Function<Unit, Observable<Unit>> {
    return Function { Observable.empty<Unit>() }
}
