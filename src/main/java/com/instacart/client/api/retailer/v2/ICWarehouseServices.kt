/*
 * Enumerates whether a warehouse offers pickup, delivery, or both.
 */
package com.instacart.client.api.retailer.v2

enum class ICWarehouseServices {
    PICKUP_ONLY,
    DELIVERY_ONLY,
    PICKUP_OR_DELIVERY
}
