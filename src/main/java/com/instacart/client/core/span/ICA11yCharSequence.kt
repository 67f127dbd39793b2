/*
 * Wraps displayed text together with an optional accessibility alternative. Length, indexing,
 * subSequence and toString all use only the displayed text, while equality and hashing also
 * include alt.
 */
package com.instacart.client.core.span

/**
 * CharSequence that shows [text] and carries an [alt] text for accessibility.
 */
class ICA11yCharSequence(
  val text: CharSequence,
  val alt: CharSequence?
) : CharSequence {
  override val length: Int
    get() = text.length

  override fun get(index: Int): Char {
    return text[index]
  }

  override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
    return text.subSequence(startIndex, endIndex)
  }

  override fun toString(): String {
    return text.toString()
  }

  /**
   * Equality needs both text and alt to match, so a plain CharSequence with the same characters is
   * never equal, and neither is a wrapper that has a different alt.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICA11yCharSequence) return false

    if (text != other.text) return false
    if (alt != other.alt) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + (alt?.hashCode() ?: 0)
    return result
  }
}
