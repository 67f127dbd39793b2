/*
 * Retrofit interface that fetches a retailer's browse departments as one RxJava Single response.
 */
package com.instacart.client.api.browsetab

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ICBrowseTabApi {
    /**
     * The retailer name fills the path segment and each map entry becomes a query parameter, so an
     * empty map sends none.
     */
    @GET("v3/containers/{retailer_name}/browse_departments")
    fun departments(
        @Path("retailer_name")
        retailerName: String,
        @QueryMap
        queryMap: Map<String, String>
    ): Single<ICBrowseTabResponse>
}
