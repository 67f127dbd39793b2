/*
 * Builds an item event's property map by copying the item's own params and adding a cpg_promotion
 * value derived from its price snapshot.
 */
package com.instacart.client.api.analytics

object ICItemPropertyUtils {
    private const val PARAM_CPG_PROMOTION = "cpg_promotion"

    private const val VALUE_CPG_PROMOTION_APPLIED = "applied"
    private const val VALUE_CPG_PROMOTION_AVAILABLE = "available"
    private val VALUE_CPG_PROMOTION_UNDEFINED: String? = null

    private fun getCpgPromotionValue(priceAnalytics: ICItemPriceAnalytics): String? {
        // A clip-coupon badge takes precedence over an applied deal, so an item with both is
        // reported as available.
        if (priceAnalytics.badge?.isClipCoupon == true) {
            return VALUE_CPG_PROMOTION_AVAILABLE
        }

        if (priceAnalytics.deal?.appliedMethod?.label?.isNotEmpty() == true) {
            return VALUE_CPG_PROMOTION_APPLIED
        }

        return VALUE_CPG_PROMOTION_UNDEFINED
    }

    fun getItemProperties(analytics: ICItemAnalytics, priceAnalytics: ICItemPriceAnalytics?): MutableMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            putAll(analytics.params)
            // A null snapshot or undefined value leaves the key absent instead of storing null.
            priceAnalytics?.run { getCpgPromotionValue(this) }
                ?.let { put(PARAM_CPG_PROMOTION, it) }
        }
    }
}
