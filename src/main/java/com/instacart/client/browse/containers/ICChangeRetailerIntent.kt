/*
 * Pairs the retailer to switch to with the container to open there.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.retailer.ICRetailer

data class ICChangeRetailerIntent(
    val retailer: ICRetailer,
    val container: ICContainer
)
