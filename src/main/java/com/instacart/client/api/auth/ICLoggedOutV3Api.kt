/*
 * Declares the Retrofit GET for the logged-out bundle, sending the map as query parameters.
 */
package com.instacart.client.api.auth

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ICLoggedOutV3Api {

    @GET("/v3/logged_out_bundle")
    fun loggedOutBundle(@QueryMap params: Map<String, Any>): Single<ICLoggedOutUserBundleResponse>
}
