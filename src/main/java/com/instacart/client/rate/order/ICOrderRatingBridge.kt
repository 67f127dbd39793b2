/*
 * Pairs a shared order-rating state store with reducer-backed state events.
 */
package com.instacart.client.rate.order

import com.instacart.formula.legacy.SharedStateStore

class ICOrderRatingBridge {
    val store = SharedStateStore<ICOrderRatingState>()
    val events = ICOrderRatingStateEvents(ICOrderRatingReducers())
}
