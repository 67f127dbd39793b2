/*
 * Layers overrides on top of another TextStyleSpec. The wrapped style is resolved first, then this
 * spec's stored TextStyle is merged over it, with the optional color and background taking
 * precedence over the stored style's own.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.text.TextStyleSpec

internal data class TextStyleSpecCopy(
        val textStyle: TextStyle,
        val wrappedStyle: TextStyleSpec,
        val color: ColorSpec?,
        val background: ColorSpec?
) : TextStyleSpec {
    @Composable
    override fun value(): TextStyle {
        val textStyle = wrappedStyle.value()
        val color = color.valueOrUnspecified()
        val background = background.valueOrUnspecified()
        // When a ColorSpec resolves to Color.Unspecified, the stored style's color or background
        // is kept; merge then lets only specified fields of the copy replace the wrapped style's.
        return textStyle.merge(this.textStyle.copy(
                color = if (color != Color.Unspecified) color else this.textStyle.color,
                background = if (background != Color.Unspecified) background else this.textStyle.background
        ))
    }
}
