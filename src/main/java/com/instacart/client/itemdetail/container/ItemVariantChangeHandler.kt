/*
 * Switches the formula to a newly chosen item variant. It stores the variant's legacy id in state,
 * builds a quantity state for that id, and applies the quantity through onSelectedQuantityChanged
 * so the footer and callback update too.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.quantityType
import java.math.BigDecimal

class ItemVariantChangeHandler(private val receiver: Any?) :
    Function1<ItemData, Unit> {
    override fun invoke(variant: ItemData) {
        val formula = receiver as ICAddToCartItemDetailFormula
        val newItemId = ICLegacyItemId(variant.legacyId)
        formula.state = formula.state.copy(
            itemId = newItemId
        )
        // A variant without quantity attributes starts from zero. The item context comes from the
        // flags in state, which the id update leaves unchanged.
        val quantityState = formula.quantityStateFactory.createQuantityState(newItemId, variant.quantityType()?.attributes()?.initial ?: BigDecimal.ZERO, formula.state.flags.itemContext)
        formula.onSelectedQuantityChanged(
            ICItemQuantity(
                value = quantityState.lastSelectedQty,
                measure = quantityState.measure
            )
        )
    }
}
