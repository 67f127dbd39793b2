/*
 * Turns ICFormattedText into styled Android text. Each piece of a text is appended in order to one
 * SpannableStringBuilder and gets its own span over just its range. Then the text's action, if
 * any, is spanned over the whole result. When any alt text exists, the result is wrapped in
 * ICA11yCharSequence, which carries a separate accessibility string. The list overloads join these
 * results with separators and merge their accessibility strings, so a nested list uses an inner
 * and an outer separator.
 */
package com.instacart.client.core

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.ICA11yCharSequence
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.toAccessibilityText
import com.instacart.client.core.span.toSpan

fun ICFormattedText.toCharSequence(
  context: Context,
  trim: Boolean = false,
  applyStyles: Boolean = true,
  actionHandler: ((ICAction) -> Unit)? = null
): CharSequence {
  val builder = SpannableStringBuilder()
  for (string in strings) {
    val text = if (trim) string.copy(valueAny = string.value.trim()) else string
    // Start and end bracket exactly the appended piece, so a trimmed piece gets a span of its
    // trimmed length.
    val start = builder.length
    builder.append(text.value)
    val end = builder.length
    text.toSpan(context, applyStyles, actionHandler = actionHandler)?.let { span ->
      builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
  }
  val action = this.action.takeIfNotEmpty()
  action?.let {
    // This spans from 0 to the full length, so the action covers every piece on top of their own
    // spans.
    builder.setSpan(it.toSpan(context, ICSpanStyle.DEFAULT, actionHandler = actionHandler), 0,
        builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  }
  val a11yAltText = strings.any { !it.alt.isNullOrBlank() }
  // Alt text on any piece or on the whole text is enough to switch to the accessibility wrapper.
  val a11yAlt = a11yAltText || !this.alt.isBlank()
  return if (a11yAlt) {
    ICA11yCharSequence(builder, toAccessibilityText())
  } else {
    builder
  }
}

/**
 * Concatenates the raw piece values with no separator or spans; trimming and actions do not apply.
 */
fun ICFormattedText.toPlainText(): CharSequence {
  return strings.joinToString(separator = "") { it.value }
}

fun List<ICFormattedText>.toCharSequence(
  context: Context,
  separator: String = "\n\n",
  trim: Boolean = false,
  actionHandler: ((ICAction) -> Unit)? = null
): CharSequence {
  val a11yHints = SpannableStringBuilder()
  var a11yAlt = false
  val combined = joinTo(SpannableStringBuilder(), separator = separator) { formattedText ->
    val text = formattedText.toCharSequence(context, trim = trim, actionHandler = actionHandler)
    // A piece without alt text puts its visible text into the hints, so the merged accessibility
    // string keeps every element in order. Separators are never added to the hints.
    if (text is ICA11yCharSequence) {
      a11yHints.append(text.alt)
      a11yAlt = true
      text.text
    } else {
      a11yHints.append(text)
      text
    }
  }
  return if (a11yAlt) {
    ICA11yCharSequence(combined, a11yHints.toString())
  } else {
    combined
  }
}

fun List<List<ICFormattedText>>.toCharSequence(context: Context,
                                               outerSeparator: String = "\n\n",
                                               innerSeparator: String = "\n",
                                               trim: Boolean = false,
                                               actionHandler: ((ICAction) -> Unit)? = null): CharSequence {
  return joinTo(SpannableStringBuilder(), separator = outerSeparator) {
    it.toCharSequence(context, separator = innerSeparator, trim = trim, actionHandler = actionHandler)
  }
}
