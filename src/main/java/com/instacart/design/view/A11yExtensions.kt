/*
 * Adds an extension that lets a view adjust its accessibility node info through a lambda, by
 * installing an accessibility delegate that calls it.
 */
package com.instacart.design.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

fun View.setAccessibilityNodeInfo(op: (View, AccessibilityNodeInfoCompat) -> Unit): Unit =
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // The default info is filled in first, so op changes or adds to it instead of starting
            // from an empty node.
            super.onInitializeAccessibilityNodeInfo(host, info)
            op(host, info)
        }
    })
