package com.instacart.client.core.views.text

import android.content.Context
import android.util.AttributeSet
import kotlin.math.max

/**
 * Text view that should always have equal measured width and height
 */
class ICSquareTextView(context: Context, attrs: AttributeSet) : ICTextView(context, attrs) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The larger side wins, so 40x24 measures as 40x40. The minimums stop later layout passes from
    // shrinking it.
    val max = max(measuredWidth, measuredHeight)
    setMeasuredDimension(max, max)
    minimumHeight = max
    minimumWidth = max
  }
}
