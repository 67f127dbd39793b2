/*
 * Declares the leading and trailing setters that take a row option, with most other arguments
 * defaulting to null.
 */
package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.text.TextSpec

interface RowBuilderCD {
    fun leading(
        label: String,
        leadingOption: DsRowSpec.LeadingOption?,
        contentDescription: TextSpec? = null,
        paddingStart: Dp? = null
    )

    /**
     * Because label defaults to null, callers can set just the option by passing it as a named
     * argument.
     */
    fun trailing(
        label: RowBuilder.Label? = null,
        trailingOption: DsRowSpec.TrailingOption?,
        contentDescription: TextSpec? = null
    )
}
