/*
 * Builds styled text by recording where each pushed span begins and, on pop or build, applying it
 * up to the current end, so spans nest last-in first-out.
 */
package com.instacart.library.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import java.util.ArrayDeque
import java.util.Deque

class ILSpanTextBuilder {
	internal val builder = SpannableStringBuilder()
	private val stack: Deque<ILPositionTrackedSpan> = ArrayDeque()

	fun append(string: String): ILSpanTextBuilder {
		builder.append(string)
		return this
	}

	fun build(): CharSequence {
		while (stack.isNotEmpty()) {
			popSpan()
		}
		return builder
	}

	private class ILPositionTrackedSpan(val start: Int, val span: CharacterStyle)

	fun popSpan(): ILSpanTextBuilder {
		stack.removeLast().let {
			// Popping with no open span throws, since removeLast is called on an empty deque.
			builder.setSpan(it.span, it.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		return this
	}

	fun pushSpan(span: CharacterStyle): ILSpanTextBuilder {
		stack.addLast(ILPositionTrackedSpan(builder.length, span))
		return this
	}
}
