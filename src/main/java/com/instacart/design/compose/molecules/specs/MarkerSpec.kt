/*
 * Defines the four marker variants: text only, icons only, and text with one icon on the left or
 * on the right. Every variant carries a color, which defaults to SystemGrayscale70.
 */
package com.instacart.design.compose.molecules.specs

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.SystemGrayscale70
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * A marker: a short label, icons, or both, drawn with its outline in one [color].
 */
sealed class MarkerSpec {
    /**
     * Each variant overrides this, so code can read the color without matching on the variant.
     */
    abstract val color: Color

    data class Default(
        val text: TextSpec,
        override val color: Color = SystemGrayscale70
    ) : MarkerSpec()

    /**
     * Takes a list rather than a single icon, so the list may hold any number of icons, including
     * none.
     */
    data class Icons(
        val icons: List<IconSlot>,
        override val color: Color = SystemGrayscale70
    ) : MarkerSpec()

    data class IconLeft(
        val text: TextSpec,
        val icon: IconSlot,
        override val color: Color = SystemGrayscale70
    ) : MarkerSpec()

    data class IconRight(
        val text: TextSpec,
        val icon: IconSlot,
        override val color: Color = SystemGrayscale70
    ) : MarkerSpec()
}
