package com.instacart.client.core.views

import android.view.View

/**
 * A titled action for a button; [performAction] fits a click listener.
 */
class ICActionable(
    val actionTitle: String,
    internal val action: Runnable? = null
) {
    fun performAction(view: View?) {
        action?.run()
    }
}
