/*
 * Bundles the promo codes with two query results into one value with generated equality and copy.
 */
package com.instacart.client.promocode

import com.instacart.client.promocode.api.ICPromoCode
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery

data class PromoCodeData(
    val promoCodes: List<ICPromoCode>,
    val promotionsInfo: PromotionsInfoQuery.Data,
    val availablePromotions: AvailablePromotionsServiceQuery.Data
)
