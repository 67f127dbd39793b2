/*
 * Turns a coupon redemption response into checkout state updates. A successful response emits one
 * update that applies the code from its originating request, and a failed response emits nothing.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.v2.ICRedeemCouponRequest
import com.instacart.client.api.v2.ICRedeemCouponResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ICRedeemCouponResponseMapper : Function<ICRedeemCouponResponse, Observable<(ICCheckoutState) -> ICCheckoutState>> {
    override fun apply(t: ICRedeemCouponResponse): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return if (t.isSuccess()) {
            val promoCode = (t.getNetworkRequest() as ICRedeemCouponRequest).code
            Observable.just(ApplyPromoCodeStateUpdate(promoCode))
        } else {
            Observable.empty()
        }
    }
}
