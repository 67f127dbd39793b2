/*
 * Tells whether a span of the given class begins or ends before the text's end.
 */
package com.instacart.client.infotray

import android.text.Spanned

fun Spanned.hasSpan(spanOfClass: Class<*>): Boolean = nextSpanTransition(-1, length, spanOfClass) != length
