/*
 * Pairs a retailer service with its position and product ids for image queries.
 */
package com.instacart.client.crossretailerproductimages

import com.instacart.client.graphql.retailers.ICRetailerServices

data class ICCrossRetailerResults(
    val uuid: String,
    val index: Int,
    val retailerService: ICRetailerServices,
    val retailerProductIds: List<String>
)
