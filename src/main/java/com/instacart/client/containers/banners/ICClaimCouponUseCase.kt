package com.instacart.client.containers.banners

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICRedeemCouponResponse
import io.reactivex.rxjava3.core.Single

/**
 * Claims (redeems) a coupon code offered by a banner for the signed-in user.
 */
class ICClaimCouponUseCase(
    private val apiServer: ICApiServer
) {
    fun claimCoupon(code: String): Single<ICRedeemCouponResponse> {
        return apiServer.createRequest<ICInstacartV2Api, ICRedeemCouponResponse> { api ->
            api.redeemCoupon(mapOf<String, Any>("code" to code))
        }
    }

    companion object {
        // Banner action whose data carries the coupon code to claim.
        const val ACTION_TYPE = "claim_coupon"
    }
}
