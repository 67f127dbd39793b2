/*
 * Builds a flattened analytics snapshot of an item's price, badge and deal, from either an
 * ICItemPrice or an item-view pricing response. Both factories share the badge conversion and
 * return null for a null source. Only the ICItemPrice path fills in a deal.
 */
package com.instacart.client.api.analytics

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse

data class ICItemPriceAnalytics(
    val price: String? = null,
    val badge: Badge? = null,
    val deal: Deal? = null
) {
    data class Badge(
        val type: String,
        val label: String,
        val sublabel: String,
        val isClipCoupon: Boolean
    )

    data class Deal(
        val itemsRequired: Int,
        val itemsAdded: Int,
        val appliedSoFarMessage: String?,
        val appliedMethod: AppliedMethod?
    )

    data class AppliedMethod(val label: String = "")

    companion object {
        fun fromItemPrice(itemPrice: ICItemPrice?): ICItemPriceAnalytics? {
            if (itemPrice == null) return null
            return ICItemPriceAnalytics(
                price = itemPrice.price,
                badge = fromItemPriceBadge(itemPrice.badge),
                deal = itemPrice.deal?.run {
                    // The applied method is reduced to its label alone. A null applied method
                    // stays null and does not become an empty-label AppliedMethod.
                    Deal(itemsRequired, itemsAdded, appliedSoFarMessage, appliedMethod?.run { AppliedMethod(label) })
                }
            )
        }

        fun fromItemPriceBadge(itemPriceBadge: ICItemPrice.Badge?): Badge? {
            return itemPriceBadge?.run { Badge(type, label, sublabel, isClipCoupon()) }
        }

        fun fromItemViewAttributes(itemAttrs: ICFetchItemViewAttributesResponse.Pricing?): ICItemPriceAnalytics? {
            if (itemAttrs == null) {
                return null
            }
            // The deal stays null here, so these snapshots can only signal a promotion through the
            // clip-coupon badge.
            return ICItemPriceAnalytics(
                price = itemAttrs.price,
                badge = fromItemPriceBadge(itemAttrs.badge)
            )
        }
    }
}
