package com.instacart.design.row.internal

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class RowOptionView(
  val container: FrameLayout,
  val updateParams: (ViewGroup.MarginLayoutParams) -> Unit
) {
  var optionView: View? = null

  fun clear() {
    // Resets the container to wrap content before removing the old option view.
    setLineHeight(null)
    optionView?.let {
      container.removeView(it)
    }
    optionView = null
  }

  val height: Int
    get() = (optionView?.layoutParams as? ViewGroup.MarginLayoutParams)?.height ?: 0

  fun setLineHeight(lineHeight: Int?) {
    // Null restores wrap content.
    val height = lineHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
    if (container.layoutParams.height != height) {
      container.layoutParams.height = height
    }
  }
}
