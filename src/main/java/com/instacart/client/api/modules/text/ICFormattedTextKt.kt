/*
 * Null-tolerant emptiness and action checks for ICFormattedText, plus flattening its segments into
 * one plain string.
 */
package com.instacart.client.api.modules.text

/**
 * An action counts only when some segment has non-blank text.
 */
fun ICFormattedText.hasAction(): Boolean = (action.isNotEmpty() || strings.any { it.action.isNotEmpty() })
  && !isTextEmpty()

fun ICFormattedText.toRawString(): String {
  return strings.joinToString(" ") { it.value }
}

fun ICFormattedText.nullIfEmpty(): ICFormattedText? {
    return if (isTextEmpty()) null else this
}

/**
 * Compares with EMPTY; non-empty but blank text still returns false.
 */
fun ICFormattedText?.isEmpty(): Boolean {
    return this == null || this == ICFormattedText.EMPTY
}

fun ICFormattedText?.isNotEmpty(): Boolean {
    return !isEmpty()
}

/**
 * Also true with no segments, since all() on an empty list is true.
 */
fun ICFormattedText?.isTextEmpty(): Boolean {
    return this == null || strings.all { it.value.isBlank() }
}

fun ICFormattedText?.isTextNotEmpty(): Boolean {
    return !isTextEmpty()
}
