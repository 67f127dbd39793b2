/*
 * Builds an effect that, for any container state it receives, asks the formula to refresh and then
 * emits nothing.
 */
package com.instacart.client.cart.drawer

import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateRefreshEffect(
    formula: ICCartContainerStateFormula
): Function<UCT<ICCartContainerState>, Observable<Unit>> = Function<UCT<ICCartContainerState>, Observable<Unit>> {
    // The state's value is ignored, and each call sends one refresh signal.
    formula.refresh()
    Observable.empty<Unit>()
}
