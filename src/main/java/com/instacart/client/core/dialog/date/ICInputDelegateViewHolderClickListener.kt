/*
 * A click announces a click on the holder's input view to accessibility services, rather than
 * acting on the clicked view.
 */
package com.instacart.client.core.dialog.date

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.instacart.client.primitive.delegate.ICInputDelegate

class ICInputDelegateViewHolderClickListener(
    private val holder: ICInputDelegate.ViewHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    holder.input.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
  }
}
