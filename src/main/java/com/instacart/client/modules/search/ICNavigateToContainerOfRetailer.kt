/*
 * Holds a retailer and a container together as one immutable pair of values.
 */
package com.instacart.client.modules.search

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.retailer.ICRetailer

class ICNavigateToContainerOfRetailer(
    val retailer: ICRetailer,
    val container: ICContainer
)
