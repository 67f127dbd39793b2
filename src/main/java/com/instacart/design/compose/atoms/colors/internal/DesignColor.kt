/*
 * Stores a selector function and applies it to whichever Colors the composition provides.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.LocalColors

/**
 * Color resolved from the current theme's [Colors]
 */
internal data class DesignColor(val color: (Colors) -> Color) : ColorSpec {
    /**
     * Reads LocalColors.current at each call, so a different provided Colors gives a different
     * result.
     */
    @Composable
    override fun value() = color(LocalColors.current)
}
