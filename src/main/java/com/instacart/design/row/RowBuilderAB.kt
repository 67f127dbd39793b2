/*
 * Smallest builder surface: plain leading and trailing text, plus label() to attach color, style,
 * line, hyphenation and selection overrides before text is passed in.
 */
package com.instacart.design.row

import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor

@PublishedApi
internal sealed interface RowBuilderAB {

    fun label(
        text: CharSequence,
        color: TextColor? = null,
        fontStyleOverride: Int? = null,
        maxLines: Int? = null,
        frequency: HyphenationFrequency? = null,
        isTextSelectable: Boolean = false,
    ): CharSequence

    fun leading(label: CharSequence, contentDescription: String? = null)

    fun trailing(label: CharSequence, contentDescription: String? = null)
}
