/*
 * Turns redeem calls into one shared stream of redemption results.
 */
package com.instacart.client.promocode

import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICRedeemPromoCodeUseCase(
    private val promoCodeRepo: ICPromoCodeRepo
) : ICPromoCodeRedeemRequest {
    private val redeemRelay = PublishRelay.create<String>()
    /**
     * switchMap drops the previous request when a newer code arrives. share() lets all subscribers
     * use one upstream. PublishRelay doesn't buffer, so codes sent before anyone subscribes are
     * lost.
     */
    private val events = redeemRelay.switchMap { promoCode ->
        promoCodeRepo.redeemCode(promoCode)
    }.share()

    override fun events(): Observable<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>> = events

    override fun redeem(promoCode: String) {
        redeemRelay.accept(promoCode)
    }
}
