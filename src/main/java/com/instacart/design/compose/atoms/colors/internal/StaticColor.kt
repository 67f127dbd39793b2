/*
 * Wraps a fixed Color as a ColorSpec whose value ignores the theme and light mode.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec

internal data class StaticColor(val color: Color) : ColorSpec {
    @Composable
    override fun value() = color
}
