package com.instacart.client.api.user

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * The body map is sent as-is, so only the keys a caller puts in it are included in the request.
 */
interface ICUserApi {

    /**
     * Updates the current user with the given parameters
     */
    @PUT("/v3/user")
    fun updateUser(@Body parameters: Map<String, @JvmSuppressWildcards Any>): Single<ICUpdateUserResponse>
}
