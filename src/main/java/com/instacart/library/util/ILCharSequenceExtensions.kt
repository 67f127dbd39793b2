/*
 * Null-to-empty string conversion and whole-text foreground coloring for char sequences.
 */
package com.instacart.library.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun CharSequence?.orEmptyString(): String {
	return this?.toString().orEmpty()
}

fun CharSequence.toColoredSpan(@ColorInt color: Int): SpannableString {
	return SpannableString(this).apply {
		// The inclusive start means text later inserted at index 0 also takes the color, while
		// text added at the end does not.
		setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
	}
}
