/*
 * Retrofit endpoints: an availability check, then guest creation using its token.
 */
package com.instacart.client.auth.guest

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ICGuestUserV2Api {
    @POST("/api/v2/guests")
    fun guestUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<ICGuestUserResponse>

    /**
     * Wrapped in Response so the caller can read headers and the success status.
     */
    @GET("/api/v2/guests/new")
    fun guestUserAvailable(): Single<Response<ICGuestUserAvailableResponse>>
}
