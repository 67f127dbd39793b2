/*
 * Centres a CartButton in a frame with start and end margins and a minimum size, forwarding icon
 * and elevation changes to it.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon

import kotlin.math.roundToInt

/**
 * Wraps a [CartButton] with margins and a minimum size.
 */
class CartButtonActionView : FrameLayout {

  internal val cartButton = CartButton(context)
  internal var isFirstTextSet = true

  init {
    addView(cartButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
      // Sizes are dp times density, rounded: at density 2.0 the start margin is 16 px, minimum
      // height 96 px and width 120 px.
      marginStart = (8 * context.resources.displayMetrics.density).roundToInt()
      marginEnd = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    })
    minimumHeight = (48 * context.resources.displayMetrics.density).roundToInt()
    minimumWidth = (60 * context.resources.displayMetrics.density).roundToInt()
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * Elevation goes to the inner button only; the frame's own stays unchanged.
   */
  override fun setElevation(value: Float) {
    cartButton.elevation = value
  }

  fun setIcon(icon: Icon) {
    cartButton.setIcon(icon)
  }
}
