/*
 * Adds a leading setter that takes extra text along with the main label.
 */
package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.atoms.text.TextSpec

interface RowBuilderEF : RowBuilderCD {
    fun leading(
        label: String,
        additionalInfo: String?,
        leadingOption: DsRowSpec.LeadingOption? = null,
        contentDescription: TextSpec? = null
    )
}
