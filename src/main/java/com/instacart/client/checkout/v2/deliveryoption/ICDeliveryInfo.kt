/*
 * Carries the pickup location, service type, service restriction and warehouse identity; only the
 * warehouse id and name are required.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.retailer.v2.ICWarehouseServices

data class ICDeliveryInfo(
    val pickupLocationId: String?,
    val selectedServiceType: ICDeliveryOptionServiceType?,
    val serviceTypeRestriction: ICWarehouseServices?,
    val warehouseId: String,
    val warehouseName: String
)
