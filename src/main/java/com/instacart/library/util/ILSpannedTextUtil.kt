package com.instacart.library.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle

object ILSpannedTextUtil {

	/**
	 * Example: textView.setText(getSpannedTextBuilder("an example string", "ex", new TypefaceSpan("monospace")));
	 * Will return a SpannableStringBuilder and applies the span on all instances of the "ex" substring
	 *
	 * @param spanText the substring to look for and apply the span on
	 * @param span the span to apply
	 * @return SpannableStringBuilder with one or more spans
	 */
	@JvmStatic
	fun getSpannedTextBuilder(baseString: CharSequence, spanText: CharSequence, span: CharacterStyle): SpannableStringBuilder {
		return getSpannedTextBuilder(baseString, listOf(spanText), listOf(span))
	}

	/**
	 * You can apply only one span to a substring. Styles are paired based on index of item in lists, i.e. spanTexts[0] and spans[0]
	 *
	 * @param baseString the base string to set a span on
	 * @param spanTexts the list of substrings to look for and apply the span on
	 * @param spans the list of styles to apply
	 * @return SpannableStringBuilder with one or more spans
	 */
	@JvmStatic
	fun getSpannedTextBuilder(baseString: CharSequence, spanTexts: List<CharSequence>, spans: List<CharacterStyle>): SpannableStringBuilder {
		val spannedTextBuilder = SpannableStringBuilder(baseString)

		val spanTextsIterator = spanTexts.iterator()
		val spansIterator = spans.iterator()

		// Texts and spans are paired by index; extra items in the longer list are ignored.
		val result = generateSequence {
			if (spanTextsIterator.hasNext() && spansIterator.hasNext()) {
				val currentSpanText = spanTextsIterator.next()
				val currentSpan = spansIterator.next()
				var start = spannedTextBuilder.indexOf(currentSpanText)
				var spanToSet: CharacterStyle = currentSpan
				while (start != -1) {
					// The given span is set at the first match and a wrapped copy at each later one,
					// since setting the same object again would move it.
					spannedTextBuilder.setSpan(spanToSet, start, start + currentSpanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					spanToSet = CharacterStyle.wrap(currentSpan)
					// Searching from start + 1 lets overlapping matches be found.
					start = spannedTextBuilder.indexOf(currentSpanText, start + 1)
				}
				return@generateSequence Unit
			} else null
		}.toList()

		return spannedTextBuilder
	}

	@JvmStatic
	fun CharSequence.indexOf(needle: CharSequence, startIndex: Int = 0): Int {
		for (i in startIndex until length) {
			var j = 0
			// Stops at the end of the receiver, so a match cut off at the end is not counted.
			while (j < needle.length && i + j < length && this[i + j] == needle[j]) {
				j++
			}
			if (j == needle.length) return i
		}
		return -1
	}
}
