/*
 * Turns a browse container request into query parameters and sends it through the API server as an
 * ICBrowseTabApi call.
 */
package com.instacart.client.api.browsetab

import com.instacart.client.api.ICApiServer
import io.reactivex.rxjava3.core.Single

class ICBrowseTabRepo(
    private val server: ICApiServer
) {
    fun fetchBrowseDepartments(request: ICBrowseContainerRequest): Single<ICBrowseTabResponse> {
        // A blank cache key such as "" or "  " is left out entirely rather than sent as an empty
        // cache_key parameter.
        val queryParams = when {
            request.cacheKey.isNotBlank() -> mapOf(
                "cache_key" to request.cacheKey
            )
            else -> emptyMap()
        }
        return server.createRequest(ICBrowseTabApi::class) { departments(request.retailerSlug, queryParams) }
    }
}
