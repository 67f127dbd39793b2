/*
 * Carries the same five fields as ButtonSpec, but as a distinct type for small buttons.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.TextSpec

data class SmallButtonSpec(
    val enabled: Boolean,
    val loading: Boolean,
    val onClick: () -> Unit,
    val text: TextSpec,
    val type: ButtonType,
)
