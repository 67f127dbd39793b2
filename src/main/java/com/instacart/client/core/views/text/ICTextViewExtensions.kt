/*
 * Extension helpers for text views. They show text only when it is non-blank, set text through
 * precomputed layout, and handle fonts, appearance, compound drawables and a fade between values.
 * setTextAsync is the shared path: it strips an ICA11yCharSequence to its text for display and
 * puts its alternate text into the content description, clearing the description otherwise.
 */
package com.instacart.client.core.views.text

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.ICA11yCharSequence
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.design.icon.IconResource
import com.instacart.snacks.utils.SnacksUtils
import java.util.concurrent.Executor
import com.instacart.design.internal.tint

fun TextView.setTextIfNotBlank(text: CharSequence?) {
  // Blank means null, empty or whitespace only, so "  " hides the view, although the text is still
  // set.
  visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
  setText(text)
}

fun TextView.setTextAsyncIfNotBlank(text: CharSequence?) {
  visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
  setTextAsync(text)
}

fun TextView.setTextAsyncIfChanged(text: String?) {
  // Compares plain strings, so styled text with the same characters is not reapplied.
  if (this.text.toString() != text) {
    setTextAsync(text)
  }
}

fun TextView.setFont(font: Int) {
  typeface = ICContexts.getFontCompat(context, font)
}


fun TextView.setTextAppearanceCompat(textAppearance: Int) {
  TextViewCompat.setTextAppearance(this, textAppearance)
}

/**
 * Display text async in AppCompatTextView.
 */
fun TextView.setTextAsync(
  text: CharSequence?,
  params: PrecomputedTextCompat.Params? = null,
  executor: Executor? = null
) {

  val nonA11yText = if (text is ICA11yCharSequence) text.text else text

  if (this is AppCompatTextView) {
    // Layout is precomputed on the executor using this view's metrics unless params are given;
    // null text becomes empty.
    setTextFuture(
        PrecomputedTextCompat.getTextFuture(nonA11yText ?: "", params ?: this.textMetricsParamsCompat, executor)
    )
  } else {
    setText(nonA11yText)
  }

  contentDescription = if (text is ICA11yCharSequence) text.alt else null
}

fun TextView.addStartDrawable(icon: IconResource, sizeDp: Int = 16) {
  val style = ICAppStylingConfigProvider.getStyle(context)
  // Throws if the icon yields no drawable.
  val drawable = icon.toDrawable(context, sizeDp)!!
      .tint(style.primaryActionColor)

  val iconSize = SnacksUtils.dpToPx(sizeDp, context)
  // setCompoundDrawables does not size drawables, so bounds must be set first.
  drawable.setBounds(0, 0, iconSize, iconSize)
  setCompoundDrawables(drawable, null, null, null)
}

fun TextView.crossfadeText(newText: CharSequence?) {
  if (this.text == newText) {
    return
  }
  // Blank current text is replaced at once; otherwise the view fades out, swaps the text while
  // hidden and fades back in.
  if (this.text.isNullOrBlank()) {
    this.text = newText
  } else {
    fadeOut(View.INVISIBLE) {
      this.text = newText
      fadeIn()
    }
  }
}

fun TextView.updateCompoundDrawables(
  left: Drawable? = null,
  top: Drawable? = null,
  right: Drawable? = null,
  bottom: Drawable? = null
) {
  setCompoundDrawables(left, top, right, bottom)
}

fun TextView.updateCompoundDrawablesRel(
  start: Drawable? = null,
  top: Drawable? = null,
  end: Drawable? = null,
  bottom: Drawable? = null
) {
  // Unlike updateCompoundDrawables, sizes come from intrinsic bounds, and start and end follow the
  // layout direction.
  setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}
