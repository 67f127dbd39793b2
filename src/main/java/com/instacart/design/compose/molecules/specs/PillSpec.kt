/*
 * Describes a pill by its label, an optional click callback, a nullable enabled flag, its selected
 * state and whether it is a regular or control pill.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

data class PillSpec(
    internal val label: TextSpec,
    internal val onClick: (() -> Unit)?,
    internal val enabled: Boolean?,
    internal val selected: Boolean,
    internal val type: Type
) {
    enum class Type {
        Regular,
        Control
    }
}
