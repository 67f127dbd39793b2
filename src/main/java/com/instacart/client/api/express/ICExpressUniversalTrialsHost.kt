/*
 * Defines what a host of the universal-trials flow must provide: two UCT-wrapped streams of
 * subscription results to observe, and two calls that pass a subscription request or a chosen card
 * back.
 */
package com.instacart.client.api.express

import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.network.ICRxNetworkRequest
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICExpressUniversalTrialsHost {

  /**
   * The response is typed by its request, whose bound is again a base express response.
   */
  fun expressSubscriptionEvents(): Observable<UCT<ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>>

  fun selectedCreditCardIdEvents(): Observable<UCT<ICExpressSubscriptionResponse>>

  fun sendCreateSubscriptionRequest(actionData: ICStartExpressSubscriptionData)

  fun paymentMethodSelected(cardId: String)
}
