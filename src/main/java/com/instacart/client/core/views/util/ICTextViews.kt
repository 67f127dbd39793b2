package com.instacart.client.core.views.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.core.views.text.setTextAsync

/**
 * Resolves the resource to a color int through this view's context before applying it.
 */
fun TextView.setTextColorResId(@ColorRes colorResId: Int) {
    setTextColor(ContextCompat.getColor(context, colorResId))
}

/**
 * Allows for avoiding extra text change events to duplicate values.
 * Returns Boolean that indicates whether or not the view's text has been changed.
 */
fun TextView.setTextOnlyIfChanged(
    newText: String
): Boolean {
    // Compares plain strings, so a difference only in spans or styling does not count as a change.
    return if (text.toString() != newText) {
        text = newText
        true
    } else {
        false
    }
}

// If the text is null or blank, or the condition is false, then the view will be hidden.
fun <T : CharSequence?> TextView.showOrHide(text: T, condition: Boolean = true) {
    // The text is still assigned while hidden, so a later visibility change shows it without
    // resetting.
    visibility = if (text.isNullOrBlank().not() && condition) View.VISIBLE else View.GONE
    this.text = text
}

// Sets the text, hiding the view if the text is null or blank.
fun TextView.showText(text: CharSequence?) {
    visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
    this.text = text
}

// Same functionality as showText except we explicitly call setTextAsync to refresh the text.
fun TextView.showTextAsync(text: CharSequence?) {
    visibility = if (text.isNullOrBlank().not()) View.VISIBLE else View.GONE
    // Visibility is decided up front from the given text, before the asynchronous set completes.
    setTextAsync(text)
}

object ICTextViews {
    @JvmStatic
    fun setTextColorResId(view: TextView, @ColorRes colorResId: Int) = view.setTextColorResId(colorResId)

    @JvmStatic
    fun setTextOnlyIfChanged(view: TextView, newText: String): Boolean = view.setTextOnlyIfChanged(newText)

    @JvmStatic
    @JvmOverloads
    fun <T : CharSequence?> showOrHide(view: TextView, text: T, condition: Boolean = true) = view.showOrHide(text, condition)

    @JvmStatic
    fun showText(view: TextView, text: CharSequence?) = view.showText(text)

    @JvmStatic
    fun showTextAsync(view: TextView, text: CharSequence?) = view.showTextAsync(text)
}
