/*
 * Pairs a chosen retailer id with an optional route to follow afterward.
 */
package com.instacart.client.ministoreselector

data class ICMiniStoreRetailerSelection(
    val retailerId: String,
    val postSelectionRoute: ICPostSelectionRoute?,
)
