package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.orderstatus.ICOrderUpdateRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Saves the delivery instructions of an order through the API server; a saved change makes the
 * order repo fetch the order again and the order status refresh.
 */
class ICUpdateInstructionsUseCase(
    private val apiServer: ICApiServer,
    private val orderRepo: ICOrderV2Repo,
    private val manualTriggerRelay: ICOrderUpdateRelay
) {
    /**
     * A null [unattendedChoice] leaves the unattended opt-in as it is.
     */
    fun saveUserInfo(orderId: String, instructions: String, unattendedChoice: Boolean?): Observable<ICSaveOrderResponse> {
        return apiServer.createRequest<ICInstacartV2Api, ICSaveOrderResponse>(factory = ICSaveUserInfoRequest(unattendedChoice, instructions, orderId))
            .doOnSuccess {
                orderRepo.sendFetchOrderRequest(orderId)
                manualTriggerRelay.trigger()
            }
            .toObservable()
    }
}
