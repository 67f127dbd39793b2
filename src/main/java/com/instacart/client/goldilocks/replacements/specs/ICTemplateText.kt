/*
 * Formats a string resource with one content argument into plain text, with no click handling.
 */
package com.instacart.client.goldilocks.replacements.specs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

data class ICTemplateText(
    val templateId: Int,
    val content: String
) : TextSpec {
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
        return null
    }

    @Composable
    override fun stringValue(): String {
        // templateId must name a string resource, and content fills its format argument.
        return stringResource(templateId, content)
    }
}
