package com.instacart.client.promocode

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.promocode.api.ICFetchPromoCodesResponse
import com.instacart.client.promocode.api.ICPromoCode
import com.instacart.client.promocode.api.ICPromoCodeApi
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the API server shared by the fetch and redeem requests.
 */
class ICPromoCodeRepo(
    val apiServer: ICApiServer
) {
    /**
     * Loads the user's promo codes; a failed load can be retried through the error.
     */
    fun fetchPromoCodes(): Observable<UCE<List<ICPromoCode>, ICRetryableException>> {
        return ICLceUtils.fetchWithRetry {
            apiServer.createRequest<ICPromoCodeApi, ICFetchPromoCodesResponse> { it.fetchPromoCodes() }
                .map { it.promotionalCodes }
        }
    }

    /**
     * Redeems one code and emits loading, then the redeemed code's description or the error.
     */
    fun redeemCode(code: String): Observable<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>> {
        return ICLceUtils.fromSingle {
            apiServer.createRequest<ICAddPromoCodeApi, ICRedeemPromoCodesResponse> { it.redeemPromoCode(code) }
                .map { it.redeemedPromotionCodeDescription }
        }
    }
}
