package com.instacart.client.core.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures its text in [typeface], as an [ICSpan] with only a typeface would.
 */
class ICTypefaceSpan(
  typeface: Typeface
) : MetricAffectingSpan() {
  private val stylingDelegate = ICSpanStylingDelegate(ICSpanStyle(typeface = typeface))

  override fun updateDrawState(drawState: TextPaint) {
    stylingDelegate.apply(drawState)
  }

  override fun updateMeasureState(paint: TextPaint) {
    stylingDelegate.apply(paint)
  }
}
