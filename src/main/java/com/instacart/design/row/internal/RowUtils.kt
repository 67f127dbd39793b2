/*
 * Helpers for row options: showing a tinted icon in an option container and building a click
 * action that flips a checked state.
 */
package com.instacart.design.row.internal

import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.icon.ColorIcon
import com.instacart.design.internal.tint
import kotlin.math.roundToInt

internal object RowUtils {
  @JvmStatic
  fun applyIcon(view: RowOptionView, icon: ColorIcon) {
    val context = view.container.context
    var optionView = view.optionView
    // An existing AppCompatImageView is reused; any other option view is removed and a new one is
    // added, centred vertically with the container's margin rule.
    if (optionView == null || optionView !is AppCompatImageView) {
      view.clear()
      optionView = AppCompatImageView(context).also {
        val params = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        view.updateParams(params)
        view.container.addView(it, params)
        view.optionView = it
      }
    }
    optionView.apply {
      // Forces a 24dp square in pixels, replacing the wrap-content size the view was added with.
      val dpSize = (24 * context.resources.displayMetrics.density).roundToInt()
      layoutParams.width = dpSize
      layoutParams.height = dpSize
      val drawable = icon.icon.toDrawable(this.context)
      // A null drawable skips tinting and clears the image.
      drawable?.tint(
        icon.color,
        this
      )
      setImageDrawable(drawable)
    }
  }

  @JvmStatic
  fun createSelectedFun(
    isChecked: Boolean,
    onChecked: ((Boolean) -> Unit)?
  ): (() -> Unit)? {
    // Null when there is no callback; otherwise a function passing the inverse of isChecked as
    // captured now, e.g. true always gives onChecked(false), however often it runs.
    return if (onChecked != null) {
      {
        onChecked(!isChecked)
      }
    } else null
  }
}
