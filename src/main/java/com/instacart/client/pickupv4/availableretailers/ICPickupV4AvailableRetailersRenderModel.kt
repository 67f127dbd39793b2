/*
 * Retailer rows plus the empty-state texts; an empty retailer list alone turns on the no-retailers
 * UI.
 */
package com.instacart.client.pickupv4.availableretailers

data class ICPickupV4AvailableRetailersRenderModel(
    val retailers: List<Any>,
    val noRetailersTitle: String?,
    val noRetailersSubtitle: String?
) {
    fun showNoRetailersUI() = retailers.isEmpty()
}
