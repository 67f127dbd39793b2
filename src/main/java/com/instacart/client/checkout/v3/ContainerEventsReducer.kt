/*
 * Uses the event's content as the whole new state when it has any. Otherwise it builds a fresh
 * state that holds only the loading and error flags.
 */
package com.instacart.client.checkout.v3

import com.pelvora.lce.UCT

internal class ContainerEventsReducer(
    private val event: UCT<ICCheckoutState>
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState = event.contentOrNull() ?: ICCheckoutState(
        isLoading = event.isLoading(),
        hasError = event.isError(),
    )
}
