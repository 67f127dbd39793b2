/*
 * Describes a section title with its own text style, an optional subtitle and an optional text
 * action. The untyped key takes part in data class equality.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class SectionTitleSpec(
    internal val key: Any,
    internal val titleTextStyle: TextStyleSpec,
    internal val title: TextSpec,
    internal val subtitle: TextSpec? = null,
    internal val action: Action? = null
) {
    data class Action(val text: TextSpec, val onClick: () -> Unit)
}
