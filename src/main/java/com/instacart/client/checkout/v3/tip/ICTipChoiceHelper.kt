/*
 * Builds the accessibility description for the custom tip option. A selected custom tip uses a
 * localized template, with a label-only variant when the value is blank. An unselected option uses
 * the label alone.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R

class ICTipChoiceHelper(
    val resourceLocator: ICResourceLocator
) {

    fun getCustomTipContentDescription(
        isCustomSelected: Boolean,
        label: String,
        value: String
    ): String = when {
        // Whitespace-only values also count as blank here.
        isCustomSelected && value.isBlank() -> {
            resourceLocator.getString(
                R.string.ic__checkout_v3_selected_custom_tip_empty_content_description,
                label
            )
        }
        isCustomSelected -> {
            resourceLocator.getString(
                R.string.ic__checkout_v3_selected_custom_tip_content_description,
                label,
                value
            )
        }
        else -> {
            label
        }
    }
}
