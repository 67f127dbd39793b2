/*
 * Holds an immutable cart snapshot and, at construction, derives lookup indexes from its item
 * list: by legacy id, by the synthetic id of each configurable base item, and by retailer. It also
 * builds one section for each retailer that has items. The copy-based helpers pass new items or
 * properties back through the constructor, so every index is rebuilt from the new list.
 */
package com.instacart.client.api.cart

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3ItemHelper
import java.util.TreeMap

data class ICCart(
    val displayTotal: String = "",
    val items: List<ICCartItem> = emptyList(),
    val properties: ICCartProperties = ICCartProperties.EMPTY,
    val backendUpdateEverReceived: Boolean = false,
    private val rawSectionIndex: LinkedHashMap<String, ICCartSection> = LinkedHashMap(),
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) {
    /**
     * Keyed by legacy id; if two items share one, the later item in the list replaces the earlier
     * one.
     */
    val itemLegacyIdIndex: Map<ICLegacyItemId, ICCartItem>

    // groups the cart items by the base item id of the item, this allows us to resolve configurable v3 items
    val configurableItemIdIndex: Map<ICLegacyItemId, List<ICCartItem>>
    /**
     * Retailer ids keep the order in which each retailer's first item appears in items, because
     * the builder is a LinkedHashMap and mapValues preserves key order.
     */
    val itemRetailerIdIndex: LinkedHashMap<String, List<ICCartItem>>
    /**
     * Only retailers with at least one item get a section; entries of rawSectionIndex for other
     * retailers are dropped and serve only to supply properties.
     */
    val sectionIndex: LinkedHashMap<String, ICCartSection>

    init {
        val itemLegacyIdIndex: TreeMap<ICLegacyItemId, ICCartItem> = TreeMap()
        val configurableItemIdIndex: TreeMap<ICLegacyItemId, List<ICCartItem>> = TreeMap()
        val rawItemRetailerIndex: LinkedHashMap<String, MutableList<ICCartItem>> = LinkedHashMap()
        items.forEach { item ->
            itemLegacyIdIndex[item.legacyItemId] = item

            if (item.baseItemId != null) {
                val syntheticAlternativeLegacyItemId = ICV3ItemHelper.syntheticV2ItemId(item.baseItemId!!)
                // Appends to a fresh copy of the list, so items sharing a base id accumulate in
                // list order; for example, two items with base id B both end up under the
                // synthetic id of B.
                configurableItemIdIndex[syntheticAlternativeLegacyItemId] = (configurableItemIdIndex[syntheticAlternativeLegacyItemId] ?: listOf()).toMutableList().apply { add(item) }
            }

            rawItemRetailerIndex.getOrPut(item.retailerId) { mutableListOf() }.add(item)
        }

        this.itemLegacyIdIndex = itemLegacyIdIndex
        this.configurableItemIdIndex = configurableItemIdIndex

        this.itemRetailerIdIndex = rawItemRetailerIndex.mapValues { it.value.toList() } as LinkedHashMap<String, List<ICCartItem>>

        this.sectionIndex = rawItemRetailerIndex.mapValues { (retailerId, items) ->
            val sectionProperties = rawSectionIndex[retailerId]?.properties ?: ICCartSectionProperties.EMPTY
            ICCartSection.fromCartItems(
                warehouseId = retailerId,
                cartItems = items,
                properties = sectionProperties,
            )
        } as LinkedHashMap<String, ICCartSection>
    }

    /**
     * Counts distinct legacy ids, so items with duplicate ids are counted once.
     */
    fun getCartItemCount(): Int {
        return itemLegacyIdIndex.size
    }

    val sections: List<ICCartSection>
        get() = sectionIndex.values.toList()

    /**
     * copy calls the constructor, so the init block recomputes all indexes for the new items while
     * rawSectionIndex carries over unchanged.
     */
    fun withItems(items: List<ICCartItem>): ICCart {
        return copy(items = items)
    }

    fun withPropertiesAndItems(properties: ICCartProperties, items: List<ICCartItem>): ICCart {
        return copy(properties = properties, items = items)
    }

    companion object {
        val EMPTY = ICCart()

        fun fromItems(items: List<ICCartItem>) = ICCart(items = items)

        fun fromProperties(properties: ICCartProperties) = ICCart(properties = properties)
    }
}
