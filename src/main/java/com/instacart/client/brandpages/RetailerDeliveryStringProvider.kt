/*
 * Supplies the retailer's delivery text, read from the services object on every call.
 */
package com.instacart.client.brandpages

import com.instacart.client.graphql.retailers.ICRetailerServices

internal class RetailerDeliveryStringProvider(
    private val retailerServices: ICRetailerServices
) : () -> String {

  override fun invoke(): String = retailerServices.deliveryString
}
