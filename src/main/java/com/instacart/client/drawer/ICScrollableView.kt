package com.instacart.client.drawer

import android.view.MotionEvent

/**
 * A view that can handle motion events forwarded to it from another view.
 */
interface ICScrollableView {
    /**
     * Returns true when the forwarded event was consumed, letting the forwarding view decide
     * whether to handle it itself.
     */
    fun delegateMotionEvent(event: MotionEvent): Boolean
}
