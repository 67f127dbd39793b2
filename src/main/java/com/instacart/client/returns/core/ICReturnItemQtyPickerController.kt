/*
 * Tracks the one quantity picker that is currently open, in lastPickerEvent. show() hides any
 * other picker, wraps the caller's focus callback and registers a hook for lost accessibility
 * focus, while onMotionEvent and hideLastView close the picker. Closing goes through the wrapped
 * callback, which clears the view's focus, announces that accessibility focus was cleared and
 * resets lastPickerEvent to null.
 */
package com.instacart.client.returns.core

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.instacart.client.core.ICMotionEvent
import com.instacart.client.core.views.util.ICViewUtils
import com.instacart.client.core.views.util.setOnAccessibilityFocusLost
import com.instacart.client.ui.ICVisibilityManager

/**
 * Shows one quantity picker view at a time and hides it on outside touches or lost focus.
 */
class ICReturnItemQtyPickerController {
  @JvmField
  var lastPickerEvent: ICReturnQtyPickerEvent? = null

  /**
   * Helps to simplify handling onTouchEvent to detect outside touches.
   */
  fun onMotionEvent(event: ICMotionEvent) {
    lastPickerEvent?.let {
      if (!ICViewUtils.isTouchingView(it.view, event)) {
        hideLastView()
      }
    }
  }

  fun show(view: View, onFocusChanged: (Boolean) -> Unit) {
    // Showing the picker that is already open does nothing, so its callback is not invoked again.
    if (view != lastPickerEvent?.view) {
      hideLastView()
      val event = ICReturnQtyPickerEvent(
        view = view,
        onFocusChanged = { isFocused ->
          onFocusChanged.invoke(isFocused)
          if (!isFocused) {
            lastPickerEvent?.view?.let {
              it.clearFocus()
              it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
            }
            // hideLastView calls hide() while lastPickerEvent still points at this event, so this
            // reset and the focus clearing run before hideLastView's own reset.
            this.lastPickerEvent = null
          }
        }
      )
      event.show()
      event.view.setOnAccessibilityFocusLost {
        event.visibilityManager.show(false, null)
        event.onFocusChanged(false)
      }
      this.lastPickerEvent = event
    }
  }

  fun hideLastView() {
    lastPickerEvent?.hide()
    lastPickerEvent = null
  }

  data class ICReturnQtyPickerEvent(
    val view: View,
    val onFocusChanged: (Boolean) -> Unit,
    val visibilityManager: ICVisibilityManager = ICVisibilityManager(view),
  ) {

    fun show() {
      visibilityManager.show(true, null)
      onFocusChanged.invoke(true)
    }

    fun hide() {
      visibilityManager.show(false, null)
      onFocusChanged.invoke(false)
    }
  }
}
