/*
 * Turns promo codes passed to redeem into a stream of loading, content or error states from the
 * add-promo-code API. Each code is pushed onto a relay, and events maps it to a new request. A
 * response with a non-blank error message becomes an error state instead of content.
 */
package com.instacart.client.express.account.nonmember

import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.switchMapContentUCT
import com.instacart.library.util.isNotNullOrBlank
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICExpressCouponRedeemUseCase(private val server: ICApiServer) : ICPromoCodeRedeemRequest {

    /**
     * A publish relay keeps no history, so codes redeemed before events is subscribed are lost.
     */
    private val relay = PublishRelay.create<String>()

    override fun events(): Observable<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>> {
        // switchMap drops the previous request's results when a new code arrives, so only the
        // latest code's outcome is emitted.
        return relay.switchMap { promoCode ->
            ICLceUtils.createLceObservable {
                server.api(ICAddPromoCodeApi::class).createRequest { redeemPromoCode(promoCode) }
            }.switchMapContentUCT { response ->
                val errorMessage = response.error?.message
                when {
                    errorMessage.isNotNullOrBlank() -> {
                        Observable.just<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>>(
                            Type.Error.ThrowableType(IllegalArgumentException(errorMessage))
                        )
                    }

                    else -> {
                        Observable.just<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>>(
                            Type.Content(response.redeemedPromotionCodeDescription)
                        )
                    }
                }
            }
        }
    }

    override fun redeem(code: String) {
        relay.accept(code)
    }
}
