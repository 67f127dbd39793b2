/*
 * Resolves a nullable ColorSpec to a Color, falling back to Color.Unspecified.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ColorSpec?.valueOrUnspecified(): Color {
    return this?.value() ?: Color.Unspecified
}
