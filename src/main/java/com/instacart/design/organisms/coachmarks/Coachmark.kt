/*
 * Holds a coachmark's text and callbacks. Each show call builds a new CoachmarkComponentImpl from
 * the anchor, display, dismissible flag and offset argument, then passes this coachmark to it.
 */
package com.instacart.design.organisms.coachmarks

import android.view.View

data class Coachmark(
    val text: CharSequence,
    val onShown: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val offset: Int = 0
) {

    fun show(anchor: View, display: Display? = null, dismissible: Boolean = true, offset: Int = 0) {
        return CoachmarkComponentImpl(
            anchor,
            display,
            dismissible,
            offset
        ).show(this)
    }

    enum class Display {
        BELOW, ABOVE
    }
}
