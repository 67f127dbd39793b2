/*
 * Registers a request-store node under the "send and forget" key with the RUN_ALL policy. The node
 * sends the path, params and method from ICSendRequestData through ICSendRequestUseCase and reads
 * the response as Unit. On success it passes the event's successAction to the optional callback.
 */
package com.instacart.client

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.core.ICDynamicNetworkApi
import com.instacart.client.core.ICSendRequestUseCase

class ICSendAndForgetWorker(
  val sendRequestUseCase: ICSendRequestUseCase,
  requestStore: ICRequestStore
) {

  data class ICSendRequest(
    val event: ICSendRequestData,
    val onSuccess: ((ICAction) -> Unit)?
  )

  val node: ICRequestTypeNode<ICSendRequest, Unit> = requestStore.node(
    ICDynamicNetworkApi::class,
    "send and forget",
    ICRequestStore.Policy.RUN_ALL
  ) { _: ICDynamicNetworkApi, data: ICSendRequest ->
    val event = data.event

    sendRequestUseCase.requestSingle(
      path = event.path,
      body = event.params,
      encoding = event.method,
      responseClass = Unit::class.java
    )
      .doOnSuccess {
        // An empty successAction skips the callback, so callers are never handed an empty action.
        if (event.successAction.isNotEmpty()) {
          data.onSuccess?.invoke(event.successAction)
        }
      }
  }
}
