/*
 * Turns a text object into styled text and shows it on a TextView. The spans are applied in a
 * fixed order: emphasize first, then semi-emphasize, then a span over the whole text. Each step
 * works on the result of the step before it.
 */
package com.instacart.client.express.modules

import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.api.express.modules.ICTextObjectV3Type
import com.instacart.client.core.span.ICSpan
import com.instacart.library.util.ILSpannedTextUtil

fun TextView.showTextObject(
    value: ICTextObjectV3Type?,
    semiEmphasizeSpan: ICSpan? = null,
    emphasizeSpan: ICSpan? = null,
    fullTextSpan: ICSpan? = null
) {
  text = value?.getDecoratedTitle(semiEmphasizeSpan, emphasizeSpan, fullTextSpan)
  // If value is null, the text is null and the view is hidden. Text made only of whitespace also
  // hides it.
  isVisible = text?.isNotBlank() == true
}

fun ICTextObjectV3Type.getDecoratedTitle(semiEmphasizeSpan: ICSpan?, emphasizeSpan: ICSpan?, fullTextSpan: ICSpan?): CharSequence {
  var text: CharSequence = this.text
  // With no formatting, the plain text is returned at once and fullTextSpan is not applied either.
  val formatting = this.formatting ?: return text

  val emphasize = formatting.emphasize
  if (emphasizeSpan != null && emphasize != null && emphasize.isNotBlank()) {
    text = ILSpannedTextUtil.getSpannedTextBuilder(
        text,
        spanText = emphasize,
        span = emphasizeSpan
    )
  }

  val semiEmphasize = formatting.semiEmphasize
  if (semiEmphasizeSpan != null && semiEmphasize != null && semiEmphasize.isNotBlank()) {
    text = ILSpannedTextUtil.getSpannedTextBuilder(
        text,
        spanText = semiEmphasize,
        span = semiEmphasizeSpan
    )
  }

  if (fullTextSpan != null && text.isNotBlank()) {
    text = ILSpannedTextUtil.getSpannedTextBuilder(
        text,
        spanText = text,
        span = fullTextSpan
    )
  }

  return text
}
