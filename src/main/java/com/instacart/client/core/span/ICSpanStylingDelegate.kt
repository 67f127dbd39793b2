/*
 * Applies an ICSpanStyle to a TextPaint; both span classes use it.
 */
package com.instacart.client.core.span

import android.graphics.Typeface
import android.text.TextPaint

class ICSpanStylingDelegate(
  val style: ICSpanStyle
) {

  fun apply(paint: TextPaint) {
    // These flags are always overwritten, so false clears any strikethrough or underline already
    // on the paint.
    paint.isStrikeThruText = style.strikethrough
    paint.isUnderlineText = style.underlined
    style.textColor?.colorInt?.let { paint.color = it }
    // -1 means the text size is left unchanged
    if (style.textSize != -1f) {
      paint.textSize = style.textSize
    }

    style.typeface?.let { typeface ->
      val oldStyle = paint.typeface?.style ?: 0
      // Styles in the old typeface but missing from the new one are faked: an old BOLD_ITALIC over
      // a new NORMAL gets fake bold and skew.
      val needFakeBold = oldStyle and typeface.style.inv() and Typeface.BOLD != 0
      if (needFakeBold) {
        paint.isFakeBoldText = true
      }

      val needFakeItalic = oldStyle and typeface.style.inv() and Typeface.ITALIC != 0
      if (needFakeItalic) {
        paint.textSkewX = -0.25f
      }

      paint.typeface = typeface
    }
  }
}
