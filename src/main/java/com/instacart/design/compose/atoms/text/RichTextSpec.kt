/*
 * Describes where a text atom's styled text comes from: an annotated value read during
 * composition, plus inline content and a click handler that are empty by default.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

interface RichTextSpec {

    @Composable
    fun value(): AnnotatedString

    fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null
}
