/*
 * Binds one tag to an ICAccessibilityController, so callers can send messages, focus requests and
 * forget calls without passing the tag each time.
 */
package com.instacart.client.core.accessibility

import android.view.View

class ICAccessibilitySink(
   private val controller: ICAccessibilityController,
   val tag: String
) {
    fun message(message: String, isEssential: Boolean = false) {
        controller.message(tag, message, isEssential)
    }

    fun focus(view: View) {
        controller.focus(tag, view)
    }

    fun forget() {
        controller.forget(tag)
    }
}
