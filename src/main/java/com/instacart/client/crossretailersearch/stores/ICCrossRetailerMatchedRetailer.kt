/*
 * Describes one retailer entry with a required ID, name, message and index, plus an optional UUID,
 * logo image and services.
 */
package com.instacart.client.crossretailersearch.stores

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.ICRetailerServices

data class ICCrossRetailerMatchedRetailer(
    val retailerId: String,
    val uuid: String?,
    val index: Int,
    val name: String,
    val message: String,
    val logoImage: ImageModel?,
    val retailerService: ICRetailerServices?,
)
