/*
 * Builds an AnnotatedString from a FormattedString by walking its sections in order. For each
 * section it looks up a mapper by the section's name, and that mapper writes the section into the
 * shared builder.
 */
package com.instacart.client.compose.graphql.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.design.compose.atoms.text.RichTextSpec

data class FormattedStringRichTextSpec(
    val mappers: Map<String, ICSectionMapper>,
    val formattedString: FormattedString
) : RichTextSpec {

    @Composable
    override fun value(): AnnotatedString = AnnotatedString.Builder().apply {
        formattedString.sections.forEach { section ->
            val mapper = mappers[section.name]
            if (mapper != null) {
                mapper.Append(this, section)
            } else {
                append(section.content)
            }
        }
    }.toAnnotatedString()

    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null
}
