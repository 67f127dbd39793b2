package com.instacart.client.home.retailers

/**
 * Names the selected retailer and carries the tracking key-value pairs to send with it.
 */
data class ICRetailerSelected(
    val retailerId: String,
    /** Key value tracking parameters */
    val trackingParams: Map<String, String>
)
