/*
 * Describes a two-option control with start and end labels, the current selection, an optional
 * click callback given the chosen side, and an enabled flag that defaults to true.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

data class ControlSpec(
    internal val labelStart: TextSpec,
    internal val labelEnd: TextSpec,
    internal val onClick: ((Selection) -> Unit)?,
    internal val selection: Selection,
    internal val enabled: Boolean = true
) {
    enum class Selection {
        Start,
        End
    }
}
