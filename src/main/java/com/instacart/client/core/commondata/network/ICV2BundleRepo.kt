/*
 * Fetches the user bundle for a cache key through the API server, sending a slim_min flag of "1"
 * and unwrapping the data field of the response.
 */
package com.instacart.client.core.commondata.network

import androidx.collection.ArrayMap
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICUserBundle
import io.reactivex.rxjava3.core.Single

class ICV2BundleRepo(
    private val apiServer: ICApiServer,
) {
    fun fetchV2Bundle(cacheKey: String): Single<ICUserBundle> = apiServer.createRequest(ICCommonDataV2Api::class) {
        fetchUserBundleRx(ArrayMap<String, Any>().apply {
            put("cache_key", cacheKey)
            put("slim_min", "1")
        }).map { dataModel -> dataModel.data!! }
    }
}
