/*
 * Holds a button's icon, label, enabled and loading flags, click callback and a primary flag in
 * place of a ButtonType.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

data class CircleButtonSpec(
    val enabled: Boolean,
    val icon: IconSlot,
    val label: TextSpec,
    val loading: Boolean,
    val onClick: () -> Unit,
    val primary: Boolean,
)
