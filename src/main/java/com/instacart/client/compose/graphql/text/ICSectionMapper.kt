/*
 * Contract for writing one FormattedString section into a shared AnnotatedString builder during
 * composition.
 */
package com.instacart.client.compose.graphql.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.client.graphql.core.fragment.FormattedString

interface ICSectionMapper {
    @Composable
    fun Append(builder: AnnotatedString.Builder, section: FormattedString.Section)
}
