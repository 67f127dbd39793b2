package com.instacart.client.orderahead.delegate

import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOption
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionItem
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionPriceBehaviorType
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionType

/**
 * Turns one item of an option section into an unselected, enabled [ICConfigurableItemOption]: the
 * section's id is its sectionKey, and name, price, full price and deal come from the item as the
 * API sent it. Callers copy it when the screen's state decides those values.
 */
fun toConfigurableItemOption(
    optionItem: ICOrderAheadConfigurableProductsOptionItem,
    option: ICOrderAheadConfigurableProductsOption
): ICConfigurableItemOption {
    return ICConfigurableItemOption(
        id = optionItem.id,
        sectionKey = option.id,
        displayName = optionItem.name,
        isSelected = false,
        isEnabled = true,
        price = optionItem.price,
        fullPrice = optionItem.fullPrice,
        isAdditivePrice = optionItem.priceBehaviorType == ICOrderAheadConfigurableProductsOptionPriceBehaviorType.ADDITIVE_PRICE,
        deal = optionItem.isDeal,
        type = if (option.type == ICOrderAheadConfigurableProductsOptionType.SINGLE_SELECTION) OptionType.SINGLE else OptionType.MULTI,
        optionItem = optionItem
    )
}
