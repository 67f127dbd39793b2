/*
 * Holds a light and a dark Color and picks between them by LocalLightMode during composition.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalLightMode

/**
 * Light/dark colors
 */
internal data class ValuesColor(
    val lightColor: Color,
    val darkColor: Color
) : ColorSpec {
    /**
     * A true LocalLightMode selects lightColor; false selects darkColor.
     */
    @Composable
    override fun value() = if (LocalLightMode.current) lightColor else darkColor
}
