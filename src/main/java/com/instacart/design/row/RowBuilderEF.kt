/*
 * Adds a leading section with one secondary line below the main label.
 */
package com.instacart.design.row

import com.instacart.design.row.Row.LeadingOption

@PublishedApi
internal sealed interface RowBuilderEF : RowBuilderCD {

    fun leading(
        label: CharSequence,
        remaining: CharSequence?,
        option: LeadingOption? = null,
        contentDescription: String? = null
    )
}
