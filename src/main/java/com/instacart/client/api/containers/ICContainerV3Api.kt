/*
 * Retrofit endpoints that take a full URL for each call, such as one built by
 * ICContainerRepoImpl.toUrl.
 */
package com.instacart.client.api.containers

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface ICContainerV3Api {
    @GET
    fun container(
        @Url url: String
    ): Single<ICFetchContainerResponse>

    /**
     * Returns the raw response body, with queryParams sent as query parameters.
     */
    @GET
    fun moduleData(
        @Url url: String,
        @QueryMap queryParams: Map<String, Any>
    ): Single<ResponseBody>
}
