package com.instacart.client.checkout.v3

/**
 * Reducer that replaces the state's span map with the given spans
 */
class SpanReducer(private val spans: Map<String, ICCheckoutSpan>):  (ICCheckoutState) -> ICCheckoutState {

    /**
     * The whole span map is replaced, so rows missing from the given spans lose their entries.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            spanMap = spans
        )
    }
}
