package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colour of cards, sheets and bars: the palette's grayscale 00.
 */
@Composable
fun surfaceColor(): Color = LocalColors.current.systemGrayscale00

/**
 * The colour behind surfaces: the same as the surface in light mode, darker in dark mode.
 */
@Composable
fun backgroundColor(): Color = if (LocalLightMode.current) surfaceColor() else Dark.SolidSystemGrayscaleMinus20
