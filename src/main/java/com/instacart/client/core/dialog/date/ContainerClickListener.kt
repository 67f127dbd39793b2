package com.instacart.client.core.dialog.date

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.instacart.client.primitive.delegate.ICInputDelegate

/**
 * Forwards a tap on the input row's container to its input as an accessibility click, so the
 * row's tap callback handles it.
 */
class ContainerClickListener(
    private val holder: ICInputDelegate.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.input.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
    }
}
