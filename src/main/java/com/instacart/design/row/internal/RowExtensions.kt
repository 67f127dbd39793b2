/*
 * Applies a Row.Label to a TextView: visibility, text, link handling, text appearance and the
 * style's line height, color, font, line limits, hyphenation and selectability. A
 * LabelCharSequence is unwrapped to its inner text, but every other setting is read from the Label
 * itself. A null label only hides the view and leaves its previous content in place.
 */
package com.instacart.design.row.internal

import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.design.row.Row
import com.instacart.design.view.ViewUtils
import com.stripe.android.R

internal fun TextView.applyLabel(label: Row.Label?) {
  // Hidden for a null label or blank text; a blank label is still applied in full below.
  isVisible = label != null && label.text.isNotBlank()
  if (label != null) {
    val linkOnClick = label.text as? LabelCharSequence
    val text = linkOnClick?.text ?: label.text
    // Clearing a previous LinkMovementMethod first keeps a reused view from handling links in text
    // that has none.
    if (movementMethod is LinkMovementMethod) {
      movementMethod = null
    }
    this.text = text

    // Link handling is turned on only when the text set is a SpannedString holding at least one
    // ClickableSpan.
    if (this.text is SpannedString) {
      val spans = (this.text as SpannedString).getSpans(
        0,
        this.text.length,
        ClickableSpan::class.java
      )
      if (spans.isNotEmpty()) {
        // We only add movement method if text contains links
        movementMethod = LinkMovementMethod.getInstance()
      }
    }

    @StyleRes val textStyle: Int = label.textStyle
    TextViewCompat.setTextAppearance(this, textStyle)

    // The style's lineHeight is read directly, with -1 when the attribute is absent, and applied
    // only when positive; otherwise the view's line height stays unchanged.
    val lineHeightAttr = intArrayOf(R.attr.lineHeight)
    val typedArray = context.obtainStyledAttributes(textStyle, lineHeightAttr)
    val textStyleLineHeight = typedArray.getDimensionPixelSize(0, -1)
    typedArray.recycle()
    if (textStyleLineHeight > 0) {
      TextViewCompat.setLineHeight(this, textStyleLineHeight)
    }

    ViewUtils.setTextColor(
      this,
      label.textColor
    )
    if (label.fontStyleOverride != null) {
      typeface = ResourcesCompat.getFont(context, label.fontStyleOverride.toInt())
    }
    // No maxLines means no limit and no ellipsis; with a limit such as 2, text past the second
    // line ends in an ellipsis.
    maxLines = label.maxLines ?: Int.MAX_VALUE
    ellipsize = label.maxLines?.let { TextUtils.TruncateAt.END }

    // Runs only on API 23 and above; a label with a hyphenation frequency also gets high-quality
    // breaking, and one without falls back to no hyphenation and simple breaking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (label.hyphenationFrequency != null) {
        hyphenationFrequency = label.hyphenationFrequency?.value!!
        breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
      } else {
        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
      }
    }
    setTextIsSelectable(label.isTextSelectable)
  }
}
