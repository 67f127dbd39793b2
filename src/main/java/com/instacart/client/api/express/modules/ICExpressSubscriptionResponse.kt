/*
 * Holds the subscription payload Jackson reads from the "data" key, plus an error constructor that
 * passes a Throwable to the shared base response.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.express.v2.ICSubscription

class ICExpressSubscriptionResponse : ICBaseExpressResponse<ICExpressSubscriptionRequest> {
  constructor() : super()

  constructor(throwable: Throwable) : super(throwable)

  @JsonProperty("data") var data: ICSubscription = ICSubscription.EMPTY
  /**
   * Jackson skips this field, so it stays null after parsing unless other code sets it.
   */
  @JsonIgnore var paymentErrorModalData: ICSubscriptionPaymentErrorModalData? = null
}
