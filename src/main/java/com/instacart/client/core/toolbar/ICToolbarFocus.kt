package com.instacart.client.core.toolbar

import android.view.ViewGroup

/**
 * Runs [action] while the toolbar's children can't take focus, so that focus moved to the toolbar
 * stays on it instead of passing to a nested view; the children can take focus again from the
 * next frame.
 */
fun ViewGroup.dirtRemoveNestedFocusHack(action: () -> Unit) {
    val previous = descendantFocusability
    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    action()
    post { descendantFocusability = previous }
}
