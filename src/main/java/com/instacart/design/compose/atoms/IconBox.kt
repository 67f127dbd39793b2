/*
 * Draws an IconSlot inside a Box and hands it a colour. The ColorSpec overload defaults to
 * SystemGrayscale70, turns the spec into a Color with value(), and calls the Color overload, which
 * builds the Box.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec

@Composable
fun IconBox(
    iconSlot: IconSlot,
    modifier: Modifier = Modifier,
    color: ColorSpec = ColorSpec.SystemGrayscale70,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false
) {
    // The arguments are positional and follow the Color overload's parameter order.
    IconBox(
        iconSlot,
        color.value(),
        modifier,
        contentAlignment,
        propagateMinConstraints
    )
}

@Composable
fun IconBox(
    iconSlot: IconSlot,
    color: Color,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false
) {
    Box(
        modifier, contentAlignment, propagateMinConstraints
    ) {
        with(iconSlot) { Content(color) }
    }
}
