/*
 * Polls the API for a shopper's location on an order at a fixed interval. It emits only successful
 * responses.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.v2.account.ICFetchShopperLocationRequest
import com.instacart.client.api.v2.account.ICFetchShopperLocationResponse
import com.instacart.client.api.v2.account.ICShopperLocationV2Repo
import com.instacart.client.core.rx.ICRxNetworkUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICShopperLocationV2RepoImpl(
    internal val apiServer: ICInstacartApiServer
) : ICShopperLocationV2Repo {

    override fun observeShopperLocation(
        orderId: String,
        intervalMillis: Int
    ): Observable<ICFetchShopperLocationResponse> {
        // The first request is made after one full interval, not at subscription, so with 5000 ms
        // the first fetch comes at 5 s. Ticks are moved to the main thread before each request is
        // created.
        return Observable.interval(
            intervalMillis.toLong(),
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap {
                // concatMap runs requests one at a time, so a tick waits for the previous request
                // to finish.
                ICRxNetworkUtil.createResponseObservable { ICFetchShopperLocationRequest(apiServer, orderId) }
            }
            .onErrorReturn(::ICFetchShopperLocationResponse)
            .filter { response -> response.isSuccess }
    }
}
