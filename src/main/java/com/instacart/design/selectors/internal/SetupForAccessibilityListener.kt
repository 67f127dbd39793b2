/*
 * Tells accessibility services that a view is checkable and reports its current checked state each
 * time node info is built. The listener reads the view it captured, not the one passed in, and
 * casts it to Checkable. The extension function installs the listener on the receiver itself.
 */
package com.instacart.design.selectors.internal

import android.view.View
import android.widget.Checkable
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.design.view.setAccessibilityNodeInfo

internal class SetupForAccessibilityListener(
    private val view: View,
) : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(_view: View, info: AccessibilityNodeInfoCompat) {
        info.isCheckable = true
        // Read on each call, so the node reflects the checked state at that moment; a view that is
        // not Checkable makes the cast throw.
        info.isChecked = (view as Checkable).isChecked
    }
}

/**
 * Reports [view], which must be [Checkable], to accessibility services as checkable, with its
 * checked state.
 */
internal fun setupForAccessibility(view: View): (View, AccessibilityNodeInfoCompat) -> Unit {
    return SetupForAccessibilityListener(view)
}

internal fun View.setupForAccessibility() {
    // Passes this view as both the captured view and the target of setAccessibilityNodeInfo.
    setAccessibilityNodeInfo(setupForAccessibility(this))
}
