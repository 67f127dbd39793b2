/*
 * Contract for starting promo code redemption with redeem and observing its outcomes, wrapped in
 * UCT, through events.
 */
package com.instacart.client.addpromocode

import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICPromoCodeRedeemRequest {
  fun redeem(code: String)

  fun events(): Observable<UCT<ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription>>
}
