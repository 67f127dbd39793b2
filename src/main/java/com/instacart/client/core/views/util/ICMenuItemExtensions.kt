package com.instacart.client.core.views.util

import android.view.MenuItem
import android.view.View

/**
 * Use this method for showing/hiding menu items.
 *
 * Also updates the action view's visibility and whether it is important for accessibility,
 * so hidden items are not reachable by screen readers.
 */
fun MenuItem.setVisibleWithAccessibility(visible: Boolean) {
    isVisible = visible
    // Disabling together with hiding stops the item from responding while it is not shown.
    isEnabled = visible
    actionView?.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
    actionView?.importantForAccessibility = if (visible) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        // Hides the action view and all its descendants from accessibility services, not only the
        // view itself.
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
