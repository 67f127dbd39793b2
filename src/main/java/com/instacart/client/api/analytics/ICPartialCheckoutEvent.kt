/*
 * Assembles partial-checkout event properties from inventory area ids, warehouse ids and optional
 * cart totals. The single-id overload wraps each non-null id in a list and delegates. Ids are
 * written both as a scalar-or-list field and as a list field.
 */
package com.instacart.client.api.analytics

import com.instacart.client.cart.model.ICCartTotals

class ICPartialCheckoutEvent(val properties: Map<String, Any?>) {
    companion object {
        @JvmStatic
        private fun ICCartTotals.putTotalsTo(callback: (String, Any?) -> Unit) {
            callback("items_count", itemCount)
            callback("source_value", deliveriesCount)
        }

        @JvmStatic
        fun ICCartTotals.putTotalsTo(map: MutableMap<String, Any?>) {
            map["items_count"] = itemCount
            map["source_value"] = deliveriesCount
        }

        @JvmStatic
        fun from(inventoryAreaIds: List<Any?>?, warehouseIds: List<Any?>?, totals: ICCartTotals? = null): ICPartialCheckoutEvent {
            return mapOf<String, Any?>().toMutableMap()
                .apply {
                    (inventoryAreaIds ?: emptyList()).let { ids ->
                        if (ids.isNotEmpty()) {
                            // A single id is stored as itself and several as the whole list. For
                            // example, [7] gives 7, while [7, 8] gives the list.
                            put("inventory_area_id", if (ids.size == 1) ids.first() else ids)
                            put("inventory_area_id_list", ids)
                        }
                    }
                    // Warehouse keys are written even without ids. A null list stores null here
                    // and an empty list under warehouse_id_list.
                    put("warehouse_id", warehouseIds?.run { if (size == 1) first() else this })
                    put("warehouse_id_list", warehouseIds ?: emptyList<Any>())
                    totals?.putTotalsTo(this)
                }
                .let(::ICPartialCheckoutEvent)
        }

        @JvmStatic
        fun from(inventoryAreaId: Any?, warehouseId: Any?, totals: ICCartTotals? = null): ICPartialCheckoutEvent {
            return from(inventoryAreaId?.let { listOf(it) }, warehouseId?.let { listOf(it) }, totals)
        }
    }
}
