/*
 * A clickable text span that runs an optional callback when tapped and draws its text with the
 * given ICSpanStyle through ICSpanStylingDelegate.
 */
package com.instacart.client.core.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ICClickableSpan(
  style: ICSpanStyle,
  val onClick: (() -> Unit)?
) : ClickableSpan() {
  val stylingDelegate = ICSpanStylingDelegate(style)

  override fun onClick(widget: View) {
    onClick?.invoke()
  }

  override fun updateDrawState(drawState: TextPaint) {
    stylingDelegate.apply(drawState)
  }
}
