/*
 * Holds the id of the retailer whose pickup flow should open.
 */
package com.instacart.client.home.retailers

data class ICNavigateToPickupFlow(
    val retailerId: String
)
