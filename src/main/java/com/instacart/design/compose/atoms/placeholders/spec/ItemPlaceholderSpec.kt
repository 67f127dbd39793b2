/*
 * Holds an item placeholder's tint, corner radius and optional background colour, and draws it by
 * handing the whole spec to ItemPlaceholder, sized to the enclosing Box.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.ItemPlaceholder

val DefaultItemPlaceholderCornerRadius: Dp = 12.dp

data class ItemPlaceholderSpec(
    val tint: ColorSpec = ColorSpec.SystemGrayscale00,
    val cornerRadius: Dp = DefaultItemPlaceholderCornerRadius,
    val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        // The label this@ItemPlaceholderSpec is needed because a plain this inside this BoxScope
        // extension refers to the BoxScope receiver, not the spec.
        ItemPlaceholder(spec = this@ItemPlaceholderSpec, modifier = Modifier.matchParentSize())
    }
}
