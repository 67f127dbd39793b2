/*
 * Sets a view's accessibility class name to the platform Button, so accessibility services
 * announce it as a button.
 */
package com.instacart.design.molecules

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal object AccessibilityButtonRole : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(view: View, info: AccessibilityNodeInfoCompat) {
        info.className = "android.widget.Button"
    }
}
