/*
 * Bundles an Android context with the promo code redemption repository; it declares no methods of
 * its own.
 */
package com.instacart.client.checkout.v3

import android.content.Context
import com.instacart.client.promocode.ICRedeemPromoCodeRepo

class ICApplyPromoCodeUseCase(
    val context: Context,
    val redeemPromoCodeRepo: ICRedeemPromoCodeRepo
)
