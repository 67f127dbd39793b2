/*
 * Event carrying an optional redeemed promo code description when the screen closes.
 */
package com.instacart.client.addpromocode

import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse

data class ICCloseAddPromoCodeScreen(
    val redeemedPromoCodeDescription: ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription?
)
