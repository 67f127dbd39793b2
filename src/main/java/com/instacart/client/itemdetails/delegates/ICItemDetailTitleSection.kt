/*
 * Carries an item's title, subtitle, availability, optional wine badge and rating.
 */
package com.instacart.client.itemdetails.delegates

import com.instacart.client.api.retailer.ICBadge

internal data class ICItemDetailTitleSection(
    val itemName: String,
    val subtitle: String,
    val isDisplayedAvailable: Boolean,
    val wineRatingBadge: ICBadge?,
    val itemRating: ItemRatingAndReview?,
) {
    /**
     * Because onClick is a lambda, two ratings compare equal only when they share the same
     * function instance.
     */
    data class ItemRatingAndReview(
        val rating: Int,
        val ratingCount: Int,
        val onClick: () -> Unit
    )
}
