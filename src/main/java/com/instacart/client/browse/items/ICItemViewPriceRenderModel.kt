/*
 * Groups an item view's price display: styled and spoken price text, optional badge, disclaimer,
 * coupon-offer flag.
 */
package com.instacart.client.browse.items

import com.instacart.client.api.items.ICItemPrice
import com.instacart.design.atoms.Text

data class ICItemViewPriceRenderModel(
    val priceText: Text,
    val priceContentDescription: Text,
    val badgeRenderModel: ICItemPrice.Badge?,
    val disclaimer: String,
    val showSeeCouponOffer: Boolean
)
