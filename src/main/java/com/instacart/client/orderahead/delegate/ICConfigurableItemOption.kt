/*
 * One selectable option of a configurable item, holding its section, selection and enabled state,
 * pricing and the underlying option item.
 */
package com.instacart.client.orderahead.delegate

import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionItem
import java.math.BigDecimal

data class ICConfigurableItemOption(
    val id: String,
    val sectionKey: String,
    val displayName: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val price: BigDecimal,
    val fullPrice: BigDecimal?,
    val isAdditivePrice: Boolean,
    val deal: Boolean,
    val type: OptionType,
    val optionItem: ICOrderAheadConfigurableProductsOptionItem,
) {
    /**
     * Computed once from type when the option is built.
     */
    val isSingleSelect = type == OptionType.SINGLE
}
