package com.instacart.design.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.instacart.design.compose.atoms.LocalTypography
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.DarkColors
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode

/**
 * Provides the design palette, light mode and typography to [content]; the dark palette when
 * [isLight] is false.
 */
@Composable
fun DesignTheme(
    isLight: Boolean = !isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalColors provides if (isLight) Colors() else DarkColors,
        LocalLightMode provides isLight,
        LocalTypography provides Typography(),
        content = content
    )
}
