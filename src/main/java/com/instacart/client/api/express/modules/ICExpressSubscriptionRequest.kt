/*
 * Starts an express subscription over the network. On execute it builds an observable from the
 * subscription use case using the stored action data's params, wraps it with instrumentation, and
 * passes it with the server to the base request before running.
 */
package com.instacart.client.api.express.modules

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.express.ICStartExpressSubscriptionUseCase
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import io.reactivex.rxjava3.core.Observable

class ICExpressSubscriptionRequest(
  private val server: ICInstacartApiServer,
  private val startSubscriptionUseCase: ICStartExpressSubscriptionUseCase,
) : ICRxNetworkRequest<ICExpressSubscriptionResponse>() {

  /**
   * Must be assigned before execute; reading it uninitialized throws
   * UninitializedPropertyAccessException.
   */
  lateinit var actionData: ICStartExpressSubscriptionData

  private fun createObservable(): Observable<ICExpressSubscriptionResponse> {
    val observable = startSubscriptionUseCase
      .subscribe(actionData.subscriptionParams)
      .toObservable()
    return ICRxOldInstrumentationUtil.oldInstrumentation(observable)
  }

  override fun execute() {
    this.setObservable(server, createObservable())
    super.execute()
  }
}
