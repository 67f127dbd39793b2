/*
 * Selects the first errors module row from the relay's store and, whenever one is present, passes
 * its id to the focus manager. The returned stream never emits items of its own and exists for
 * that side effect.
 */
package com.instacart.client.checkout.v3

import arrow.core.toOption
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class ICCheckoutErrorModuleUseCase(
    private val relay: ICCheckoutV3Relay,
    private val focusManager: ICCheckoutFocusManager
) {
    // Moves focus to the first errors module whenever the selection emits one.
    fun focusUseCase(): Observable<*> {
        return relay.store.select {
            it.rows
                .filterIsInstance<ICCheckoutErrorsModuleState>()
                .firstOrNull()
                .toOption()
        }
            .flatMap {
                it.orNull()?.id?.let { id ->
                    focusManager.focus(id)
                }
                // An empty stream per selection keeps the result silent while still running the
                // focus call.
                ObservableEmpty.INSTANCE
            }
    }
}
