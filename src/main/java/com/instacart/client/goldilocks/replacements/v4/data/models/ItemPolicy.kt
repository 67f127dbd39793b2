/*
 * Models what should happen to an order item: a specific item, the shopper's choice or a refund,
 * each tied to the original item's id.
 */
package com.instacart.client.goldilocks.replacements.v4.data.models

import com.instacart.client.graphql.core.type.ItemsQuantityType

sealed class ItemPolicy {
    abstract val originalItemId: ICItemId

    data class Item(
        override val originalItemId: ICItemId,
        val itemId: String,
        val productId: String,
        val isSuggestion: Boolean,
        val qty: Double,
        val qtyType: QtyType?
    ) : ItemPolicy() {
        enum class QtyType {
            Each,
            Weight;

            companion object {
                /**
                 * Maps the GraphQL quantity type; both null and the unknown value give null.
                 */
                fun fromItemsQuantityType(type: ItemsQuantityType?): QtyType? {
                    return when (type) {
                        null -> null
                        ItemsQuantityType.EACH -> Each
                        ItemsQuantityType.WEIGHT -> Weight
                        ItemsQuantityType.UNKNOWN__ -> null
                    }
                }
            }
        }
    }

    data class ShopperChoice(
        override val originalItemId: ICItemId
    ) : ItemPolicy()

    data class Refund(
        override val originalItemId: ICItemId
    ) : ItemPolicy()

    /**
     * Reads the order item id from the original item, on every policy.
     */
    val orderItemId: String
        get() = originalItemId.orderItemId
}
