/*
 * Redeems a promo code through the add-promo-code API as the operation of an ICRetryEventFormula,
 * completing with Unit on success.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderAppeasementAcceptCreditEventFormula(
    val apiServer: ICApiServer
) : ICRetryEventFormula<ICOrderAppeasementAcceptCreditEventFormula.Input, Unit>() {
  data class Input(
      val promoCode: String
  )

  override fun operation(input: ICOrderAppeasementAcceptCreditEventFormula.Input): Single<Unit> {
    return apiServer.createRequest(ICAddPromoCodeApi::class) {
      redeemPromoCode(input.promoCode)
        .flatMap { response ->
          val error = response.error
          // An error in the response body fails the Single with an IllegalArgumentException
          // carrying its message, even though the call itself returned.
          if (error != null) {
            Single.error(IllegalArgumentException(error.message))
          } else {
            Single.just(Unit)
          }
        }
    }
  }
}
