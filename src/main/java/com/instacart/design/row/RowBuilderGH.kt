/*
 * Adds a leading section with two secondary lines; contentDescription has no default here.
 */
package com.instacart.design.row

import com.instacart.design.row.Row.LeadingOption

@PublishedApi
internal sealed interface RowBuilderGH : RowBuilderEF {

    fun leading(
        label: CharSequence,
        remaining: CharSequence?,
        remaining2: CharSequence?,
        option: LeadingOption? = null,
        contentDescription: String?
    )
}
