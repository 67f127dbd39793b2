package com.instacart.design.row.internal

import android.view.Gravity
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

  /**
   * The option view if it is already a [T]; otherwise the old one is removed and [create] makes the
   * new one, centred vertically in the container.
   */
  inline fun <reified T : View> ensureView(create: () -> T): T {
    val current = optionView
    if (current is T) return current
    clear()
    val view = create()
    val params = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.WRAP_CONTENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    )
    params.gravity = Gravity.CENTER_VERTICAL
    updateParams(params)
    container.addView(view, params)
    optionView = view
    return view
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
