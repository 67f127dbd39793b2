/*
 * Cuts rich text down to a plain string: implementers supply stringValue, and value wraps it in an
 * AnnotatedString with no styles or annotations.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

interface TextSpec : RichTextSpec {

    @Composable
    fun stringValue(): String

    @Composable
    override fun value(): AnnotatedString {
        return AnnotatedString(stringValue())
    }

    /**
     * Keeps the same empty defaults, so plain text has no inline content or click handling unless
     * overridden.
     */
    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null
}
