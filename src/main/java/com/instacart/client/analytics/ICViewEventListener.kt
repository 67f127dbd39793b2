package com.instacart.client.analytics

/**
 * Exposes a callback to run on view appearance.
 */
interface ICViewEventListener {
    /**
     * Called when the view appears.
     */
    val onViewAppeared: (() -> Unit)?
}
