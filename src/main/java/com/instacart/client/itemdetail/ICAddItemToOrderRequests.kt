package com.instacart.client.itemdetail

import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.v2.ICAddItemsToOrderRequest
import com.instacart.client.api.v2.items.ICFetchItemRequest
import com.instacart.client.api.v2.items.ICFetchItemResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.library.network.ILResponseListener
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Follows the add-items requests sent for this item to this order through the API server's request
 * stream: loading while a request runs, then the updated order or the error. Canceled requests
 * emit nothing.
 */
fun ICAddItemToOrderRequestUseCase.addItemRequestEvents(orderId: String, legacyItemId: ICLegacyItemId): Observable<UCT<ICOrder>> {
    return apiServer.requestStream()
        .ofType(ICAddItemsToOrderRequest::class.java)
        .filter(ICAddItemToOrderOrderIdPredicate(orderId))
        .filter(ICAddItemToOrderLegacyItemIdPredicate(legacyItemId))
        .filter { !it.isCanceled }
        .map { request ->
            val response = request.response
            when {
                request.isInProcess || response == null -> UCT.loading()
                response.isSuccess -> UCT.content(response.data.data)
                else -> UCT.error(response.error ?: IllegalStateException(response.errorMessage ?: "Could not add the item to the order"))
            }
        }
}

/**
 * Fetches the item through a request built by ICItemServiceRequestFactory (memory cache first when
 * there is no deal route, then the network): loading first, then the item or the error, whose retry
 * runs [retry]. Disposing cancels a request still in flight.
 */
fun ICItemService.fetchItem(id: ICLegacyItemId, route: ICDealRoute, retry: () -> Unit): Observable<UCT<ICItem>> {
    return Observable.create<UCT<ICItem>> { emitter ->
        val request = ICItemServiceRequestFactory(this, id, route).invoke() as ICFetchItemRequest
        request.addResponseListener(object : ILResponseListener<ICFetchItemResponse>() {
            override fun onResponseSuccess(response: ICFetchItemResponse) {
                emitter.onNext(UCT.content(response.data))
            }

            override fun onResponseFailure(response: ICFetchItemResponse) {
                emitter.onNext(UCT.error(ICRetryableException(response.error ?: IllegalStateException(response.errorMessage ?: "Could not load the item"), retry)))
            }
        })
        emitter.onNext(UCT.loading())
        request.execute()
        emitter.setCancellable {
            if (request.isInProcess) {
                request.cancel()
            }
        }
    }
}
