package com.instacart.client.api.express.modules

import io.reactivex.rxjava3.core.Observable

/**
 * Captures when a new payment method has been selected.
 */
interface ICExpressSelectedPaymentMethodStore {

  /**
   * Records a card selection; subscribers see it through selectedCreditCardIdEvents.
   */
  fun paymentMethodSelected(cardId: String)

  fun selectedCreditCardIdEvents(): Observable<String>

}
