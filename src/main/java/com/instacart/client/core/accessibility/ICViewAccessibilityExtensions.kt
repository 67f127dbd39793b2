/*
 * Searches a view tree depth-first for the accessibility-focused view.
 */
package com.instacart.client.core.accessibility

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Checks a view before its children and returns the first match in that order, or null when none
 * is focused.
 */
fun View.findAccessibilityFocus(): View? {
    if (isAccessibilityFocused) return this

    if (this is ViewGroup) {
        this.children.forEach { child ->
            val result = child.findAccessibilityFocus()
            if (result != null) return result
        }
    }
    return null
}
