/*
 * Loads one item by id, trying the in-memory item cache first and falling back to the v2 API.
 * execute chains the cache source before the network source and keeps only the first emission, so
 * the network request is subscribed only when the cache source completes empty. A non-empty deal
 * route bypasses the cache both ways: the cached item is not served, and the network result is not
 * saved.
 */
package com.instacart.client.api.v2.items

import androidx.collection.ArrayMap
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import com.instacart.library.util.ILT
import io.reactivex.rxjava3.core.Observable

class ICFetchItemRequest(
    private val mServer: ICInstacartApiServer,
    private val mMemoryCache: ICItemCache,
    id: ICLegacyItemId,
    private val mDealRoute: ICDealRoute,
) : ICRxNetworkRequest<ICFetchItemResponse>() {

    private val mItemId: String = id.value

    private val cacheObservable: Observable<ICFetchItemResponse>
        get() {
            return Observable.fromCallable {
                val response = ICFetchItemResponse()
                // Passing ICItem.EMPTY as the default lets the switchMap below detect a miss by
                // comparing against it.
                response.data = mMemoryCache.getCompleteItem(mItemId, ICItem.EMPTY)
                response.setSuccessful(true)
                return@fromCallable response
            }.compose { observable ->
                observable.switchMap { response ->
                    // Cached items are only served when no deal route is attached
                    if (ICItem.EMPTY != response.data && mDealRoute.isEmpty) {
                        return@switchMap Observable.just<ICFetchItemResponse>(response)
                    } else {
                        // Completing without emitting makes concat move on to the network source.
                        return@switchMap Observable.empty<ICFetchItemResponse>()
                    }
                }
            }
        }

    private val networkObservable: Observable<ICFetchItemResponse>
        get() {
            val params = ArrayMap<String, Any>()
            params["show_suggestions"] = 1

            // Each deal route value is sent under two parameter names, and only when it is
            // non-empty.
            if (!ILT.isEmpty(mDealRoute.sourceType)) {
                params["source1"] = mDealRoute.sourceType
                params["source_type"] = mDealRoute.sourceType
            }
            if (!ILT.isEmpty(mDealRoute.sourceValue)) {
                params["source2"] = mDealRoute.sourceValue
                params["source_value"] = mDealRoute.sourceValue
            }
            return ICRxOldInstrumentationUtil.oldInstrumentation<ICFetchItemResponse>(mServer.apiFactory(ICInstacartV2Api::class.java)
                    .fetchItem(mItemId, params))
                    .doOnNext { response ->
                        if (response.isSuccess) {
                            // The flag is set before the save below, so the cached copy already
                            // carries it.
                            response.data.isItemDataComplete = true

                            if (mDealRoute.isEmpty) {
                                mMemoryCache.saveCompleteItem(mItemId, response.data)
                            }
                        }
                    }
        }

    override fun execute() {
        // firstElement keeps at most one response, either the cached one or the network one, and
        // drops the source after it arrives.
        setObservable(mServer, Observable.concat(cacheObservable, networkObservable).firstElement().toObservable())
        super.execute()
    }
}
