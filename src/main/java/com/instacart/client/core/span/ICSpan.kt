/*
 * A metric-affecting span that applies the same style when drawing and when measuring, so size and
 * typeface changes also affect layout.
 */
package com.instacart.client.core.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class ICSpan(
  style: ICSpanStyle
) : MetricAffectingSpan() {
  val stylingDelegate = ICSpanStylingDelegate(style)

  override fun updateDrawState(drawState: TextPaint) {
    stylingDelegate.apply(drawState)
  }

  override fun updateMeasureState(paint: TextPaint) {
    stylingDelegate.apply(paint)
  }
}
