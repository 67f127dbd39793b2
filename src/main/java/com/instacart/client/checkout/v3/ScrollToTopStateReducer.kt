/*
 * Sets the scroll position to the empty span at index zero. Each call gets a new elapsed-realtime
 * timestamp, even when the span is unchanged.
 */
package com.instacart.client.checkout.v3

import android.os.SystemClock

object ScrollToTopStateReducer : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState) = state.copy(
        scrollPosition = ICCheckoutScrollPosition(
            span = ICCheckoutSpan(startIndex = 0, endIndex = 0),
            timestamp = SystemClock.elapsedRealtimeNanos()
        )
    )
}
