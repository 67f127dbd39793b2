/*
 * Hides the soft keyboard at most once per drag gesture.
 */
package com.instacart.client.address.management

import androidx.recyclerview.widget.RecyclerView
import com.instacart.library.util.ILKeyboardUtils

internal class ICHideKeyboardOnScrollListener : RecyclerView.OnScrollListener() {
  /**
   * Set back to true only when scrolling returns to idle, so extra drag callbacks before the list
   * stops do not hide the keyboard again.
   */
  private var hideKeyboardOnScroll = true
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    when (newState) {
      RecyclerView.SCROLL_STATE_IDLE -> {
        hideKeyboardOnScroll = true
      }
      RecyclerView.SCROLL_STATE_DRAGGING -> {
        if (hideKeyboardOnScroll) {
          ILKeyboardUtils.hideKeyboard(recyclerView)
          hideKeyboardOnScroll = false
        }
      }
    }
  }
}
