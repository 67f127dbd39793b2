/*
 * Marks an item row as checkable for accessibility services and reports its checked state.
 */
package com.instacart.client.orderissues.itemselection

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.client.orderissues.databinding.IcOrderissuesItemSelectionItemBinding

internal class ICOrderIssuesItemSelectionItemAccessibility(
    private val binding: IcOrderissuesItemSelectionItemBinding
) : (View, AccessibilityNodeInfoCompat) -> Unit {

    override fun invoke(v: View, info: AccessibilityNodeInfoCompat) {
        info.isCheckable = true
        // This is read from the checkbox each time node info is built, so it follows the latest
        // toggle.
        info.isChecked = binding.checkbox.isChecked
    }
}
