/*
 * Holds everything a storefront header shows: navigation button, cart badge, retailer name, info
 * label, images, a collapsed retailer form, and an optional search bar and promotion.
 */
package com.instacart.client.storefront.header

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.storefront.promotion.ICPromotionRenderModel
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.organisms.ICNavigationButton

/**
 * The info label's callback is required even when retailerInfoLabel is null.
 */
data class ICStorefrontHeaderRenderModel(
    val navigationButton: ICNavigationButton?,
    val cartBadge: ICCartBadgeRenderModel,
    val retailerName: String?,
    val onRetailerNameSelected: (() -> Unit)?,
    val retailerInfoLabel: Text?,
    val onRetailerInfoLabelSelected: () -> Unit,
    val retailerBackground: Image?,
    val retailerLogo: Image?,
    val onRetailerLogoSelected: (() -> Unit)?,
    val collapsedRetailer: CollapsedRetailer,
    val searchBar: SearchBar?,
    val promotion: ICPromotionRenderModel?
) {

    /**
     * contentDescription is required even when logo is null.
     */
    data class CollapsedRetailer(
        val logo: Image?,
        val contentDescription: String,
        val onSelected: (() -> Unit)?
    )

    /**
     * Only the whole bar is optional, through searchBar.
     */
    data class SearchBar(val text: Text, val onSelected: () -> Unit)
}
