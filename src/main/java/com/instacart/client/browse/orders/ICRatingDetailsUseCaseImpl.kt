/*
 * Fetches rating details over the network and exposes them as a UCT stream. ICRxNetworkUtil builds
 * a response observable from the injected API server and the caller's params. The stream is then
 * unwrapped to the response's data field and converted with toUCT.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.receipt.rate.ICFetchRatingRequestParams
import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.api.receipt.rate.ICRatingDetailsUseCase
import com.instacart.client.core.rx.ICRxNetworkUtil
import com.instacart.client.logging.ICLog
import com.instacart.client.receipt.rate.network.ICFetchRatingDetailRequest
import com.instacart.client.receipt.rate.network.ICFetchRatingDetailResponse
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

import io.reactivex.rxjava3.core.Observable

class ICRatingDetailsUseCaseImpl constructor(val apiServer: ICInstacartApiServer) : ICRatingDetailsUseCase {

    /**
     * Each call builds its own request observable, and nothing is cached across calls.
     */
    override fun fetchRatingDetails(params: ICFetchRatingRequestParams): Observable<UCT<ICRatingDetails>> {
        // The response type comes first in the type arguments and the request type second. The
        // lambda builds the request from apiServer and the given params.
        val request = ICRxNetworkUtil.createResponseObservable<ICFetchRatingDetailResponse, ICFetchRatingDetailRequest> { ICFetchRatingDetailRequest(apiServer, params) }
        // Errors are logged before being wrapped into the UCT stream
        return request
            .doOnError { ICLog.e(it) }
            .map { it.data }
            .toUCT()
    }
}
