package com.instacart.design.selectors.internal

import android.view.View
import android.widget.Checkable
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class SetupForAccessibilityListener(
    private val view: View,
) : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(_view: View, info: AccessibilityNodeInfoCompat) {
        info.isCheckable = true
        // The cast throws if the wrapped view does not implement Checkable.
        info.isChecked = (view as Checkable).isChecked
    }
}
