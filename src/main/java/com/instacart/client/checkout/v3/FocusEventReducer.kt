/*
 * Reducer that scrolls to a row: it sets a scroll position from that row's span, stamped with
 * current elapsed-realtime nanos.
 */
package com.instacart.client.checkout.v3

import android.os.SystemClock

internal class FocusEventReducer(private val rowId: String) : (ICCheckoutState) -> ICCheckoutState {

    /**
     * A row id missing from spanMap leaves the state unchanged.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState = state.spanMap[rowId]
        ?.let { state.copy(scrollPosition = ICCheckoutScrollPosition(it, SystemClock.elapsedRealtimeNanos())) }
        ?: state
}
