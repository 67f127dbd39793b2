/*
 * Describes how a span styles text. The defaults leave color, size and typeface unchanged and
 * clear strikethrough and underline.
 */
package com.instacart.client.core.span

import android.graphics.Typeface

data class ICSpanStyle(
  val textColor: ICColor? = null,
  val textSize: Float = -1f,
  val strikethrough: Boolean = false,
  val underlined: Boolean = false,
  val typeface: Typeface? = null
) {
  companion object {
    @JvmField val DEFAULT = ICSpanStyle()
  }
}
