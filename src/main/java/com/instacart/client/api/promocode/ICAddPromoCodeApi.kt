/*
 * Retrofit endpoint: POSTs a promo code as a query parameter and emits one parsed redemption
 * response.
 */
package com.instacart.client.api.promocode

import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface ICAddPromoCodeApi {
    @POST("/v3/promotion_codes/redemptions")
    fun redeemPromoCode(@Query("code") code: String): Single<ICRedeemPromoCodesResponse>
}
