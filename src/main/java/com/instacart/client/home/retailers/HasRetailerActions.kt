/*
 * Exposes callbacks for when a retailer is selected and for navigating to the pickup flow.
 */
package com.instacart.client.home.retailers

interface HasRetailerActions {
    val onRetailerSelected: (ICRetailerSelected) -> Unit
    val onNavigateToPickupFlow: (ICNavigateToPickupFlow) -> Unit
}
