/*
 * Adapts an IconSlot into a ContentSlot by fixing its color: the stored ColorSpec is resolved
 * during composition and handed to the icon as its content color.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

internal data class IconSlotToContentSlot(
    val icon: IconSlot,
    val color: ColorSpec
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        with(icon) {
            Content(color.value())
        }
    }
}
