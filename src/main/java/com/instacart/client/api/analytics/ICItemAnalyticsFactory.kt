/*
 * Builds ICV2ItemAnalytics for an item by joining the item's ids, name and warehouse with the
 * current cart's total item count and the user bundle's active zone and postal code. Each call
 * reads cart and user state again, so the result reflects the moment it was made.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.model.ICCartTotals
import com.instacart.client.core.user.ICUserBundleManager

class ICItemAnalyticsFactory(
    private val cartService: ICCartService,
    private val userBundleManager: ICUserBundleManager
) : ICItemAnalyticsProvider {

    private fun currentZipCode(): String? {
        // Null when there is no user bundle or postal code, so no zip code is recorded.
        return userBundleManager.userBundle?.currentPostalCode?.code
    }

    private fun getActiveZoneId(): String {
        // Falls back to an empty string when there is no bundle or zone id, while the zip code
        // stays null in that case.
        return userBundleManager.userBundle?.legacyAttributes?.activeZoneId ?: ""
    }

    override fun getItemAnalytics(item: ICItem): ICV2ItemAnalytics {
        return getItemAnalytics(item.inventoryAreaId, item.productId, item.v2Id, item.displayName, item.warehouseId)
    }

    private fun getItemAnalytics(
        inventoryAreaId: String,
        productId: String,
        itemId: ICLegacyItemId,
        name: String,
        warehouseId: String
    ): ICV2ItemAnalytics {
        // Sums itemCount across all cart sections. For example, sections holding 2 and 3 items
        // give an itemCount of 5.
        val cartTotals = cartService.currentCart().let { cart ->
            ICCartTotals(cart.sections.count(), cart.sections.sumBy { it.itemCount })
        }
        return ICV2ItemAnalytics(itemId).apply {
            itemCount = cartTotals.itemCount
            this.inventoryAreaId = inventoryAreaId
            // An empty productId leaves the field at whatever ICV2ItemAnalytics starts with.
            if (productId.isNotEmpty()) {
                this.productId = productId
            }
            itemName = name
            this.warehouseId = warehouseId
            zoneId = getActiveZoneId()
            zipCode = currentZipCode()
        }
    }
}
