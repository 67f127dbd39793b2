/*
 * Describes an inventory-level icon as an icon slot, drawn by InventoryIcon to fill the enclosing
 * box with active and disabled colors that fall back to package defaults when null.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.InventoryDefaultActiveColor
import com.instacart.design.compose.atoms.icons.InventoryDefaultDisabledColor
import com.instacart.design.compose.atoms.icons.InventoryIcon
import com.instacart.design.compose.atoms.icons.InventoryIcons
import com.instacart.design.compose.atoms.text.TextSpec

internal data class InventoryIconSpec(
    val level: InventoryIcons,
    val contentDescription: TextSpec?,
    val activeColor: ColorSpec?,
    val disabledColor: ColorSpec?
) : IconSlot {
    /**
     * The contentColor argument is not used, so a parent's color has no effect here.
     */
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // A null spec is replaced by a default. For example, activeColor = null gives
        // InventoryDefaultActiveColor, and the next line does the same for disabledColor.
        val active = activeColor ?: InventoryDefaultActiveColor
        val disabled = disabledColor ?: InventoryDefaultDisabledColor
        InventoryIcon(level, Modifier.matchParentSize(), active, disabled, contentDescription)
    }
}
