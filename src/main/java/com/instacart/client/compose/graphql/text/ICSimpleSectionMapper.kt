/*
 * Writes a fixed string in place of a section, optionally wrapped in a span style built from a
 * TextStyleSpec.
 */
package com.instacart.client.compose.graphql.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class ICSimpleSectionMapper(
    val content: String,
    val style: TextStyleSpec? = null
) : ICSectionMapper {
    @Composable
    override fun Append(builder: AnnotatedString.Builder, section: FormattedString.Section) {
        if (style != null) {
            with(builder) {
                val styleIndex = pushStyle(style.value().toSpanStyle())
                try {
                    append(content)
                } finally {
                    // Popping in finally closes the pushed style even if append throws, so later
                    // sections never inherit it.
                    pop(styleIndex)
                }
            }
        } else {
            builder.append(content)
        }
    }
}
