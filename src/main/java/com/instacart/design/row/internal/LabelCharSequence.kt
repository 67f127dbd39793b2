/*
 * Wraps label text with per-label display settings while acting as that text through delegation;
 * applyLabel unwraps it to the inner text.
 */
package com.instacart.design.row.internal

import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor

internal class LabelCharSequence(
  val text: CharSequence,
  val textColorOverride: TextColor?,
  val fontStyleOverride: Int?,
  val maxLines: Int?,
  val hyphenationFrequency: HyphenationFrequency?,
  val textIsSelectable: Boolean
) : CharSequence by text {
  /**
   * Interface delegation does not cover toString, so it is forwarded here to return the wrapped
   * text's string.
   */
  override fun toString(): String = text.toString()
}
