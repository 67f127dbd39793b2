/*
 * Holds a button's label, type, enabled and loading flags, and click callback.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.TextSpec

data class ButtonSpec(
    val enabled: Boolean,
    val loading: Boolean,
    val onClick: () -> Unit,
    val text: TextSpec,
    val type: ButtonType,
)
