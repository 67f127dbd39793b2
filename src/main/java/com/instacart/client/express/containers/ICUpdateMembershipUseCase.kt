/*
 * Sends membership update requests and turns one request's state into a stream of load states. A
 * canceled request emits nothing, one in process emits a loading marker, and a successful one
 * emits its response as content. Other failures become errors: a response exception when the
 * server sent a message, otherwise a retryable error whose retry resends the request with the same
 * action data.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.core.rx.ICResponseException
import com.instacart.client.express.network.ICUpdateMembershipRequest
import com.instacart.client.express.network.ICUpdateMembershipResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class ICUpdateMembershipUseCase(internal val server: ICInstacartApiServer) {

  fun sendUpdateMembershipRequest(actionData: ICUpdateMembershipData) {
    // Each call builds a new request bound to the shared server, and the action data is set before
    // execute runs it.
    val request = ICUpdateMembershipRequest(server = server)
    request.actionData = actionData
    request.execute()
  }

  /**
   * The state of one update request that the server's request stream emits, as [mapUpdateResult]
   * maps it.
   */
  internal fun events(request: ICUpdateMembershipRequest): ObservableSource<UCT<ICUpdateMembershipResponse>> =
    mapUpdateResult(request)

  private fun mapUpdateResult(request: ICUpdateMembershipRequest): ObservableSource<UCT<ICUpdateMembershipResponse>> {
    return when {
      request.isCanceled -> {
        Observable.empty()
      }
      request.isInProcess -> {
        Observable.just(Type.Loading.UnitType)
      }
      else -> {
        // A request that is neither canceled nor in process is taken to have a response, and a
        // null response throws here.
        val response = request.response!!
        if (response.isSuccess) {
          return Observable.just(Type.Content(response))
        }

        val error: Throwable = if (response.errorMessage.isNotBlank()) {
          ICResponseException(
              response.errorMessage,
              response,
              response.error
          )
        } else {
          // An error that is already retryable is passed on as it is, so retry wrappers never
          // nest.
          if (response.error !is ICRetryableException) {
            // Failed requests without a server message can be retried with the same action data
            ICRetryableException(
                response.error
            ) {
              sendUpdateMembershipRequest(actionData = response.networkRequest.actionData)
            }
          } else {
            response.error
          }
        }

        return Observable.just(Type.Error.ThrowableType(error))
      }
    }
  }
}
