package com.instacart.client.authv4.home

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface

/**
 * Declared as Nothing, so callers can use it where any type is expected.
 */
internal fun notSupportedError(): Nothing =
    throw UnsupportedOperationException("Not supported for local property reference.")

internal fun pathMetricsEndpoint(
    pageViewId: String,
    surface: ICPathSurface
): ICPathEndpoint {
    // The page view id is sent as the only query variable.
    return ICPathEndpoint.V4Query(
        surface = surface,
        variables = mapOf("pageViewId" to pageViewId)
    )
}
/**
 * Mutates the shared MotionEvent only for the duration of block, then restores it; block must not
 * keep the event, since its location and action are put back afterwards.
 */
internal fun PointerEvent.toMotionEventScope(offset: Offset, block: (MotionEvent) -> Unit, cancel: Boolean) {
    val motionEvent = requireNotNull(this.motionEvent) {
        "The PointerEvent receiver cannot have a null MotionEvent."
    }
    // Saved before any change so a cancel override lasts only for this block call.
    val prevAction = motionEvent.action
    if (cancel) {
        // Set the MotionEvent action to be ACTION_CANCEL;
        // this indicates to the recipient that no more input from this event stream will be handled
        motionEvent.action = MotionEvent.ACTION_CANCEL
    }
    // Offset locations from parent view locally, and pass into Android's input system
    motionEvent.offsetLocation(-offset.x, -offset.y)
    // The offset is only restored if block returns normally; a throw leaves the event shifted and
    // possibly cancelled.
    block(motionEvent)
    // Offset locations back to original value for future event handling
    motionEvent.offsetLocation(offset.x, offset.y)
    // Set action back to original state (e.g.: MotionEvent.ACTION_DOWN)
    motionEvent.action = prevAction
}
