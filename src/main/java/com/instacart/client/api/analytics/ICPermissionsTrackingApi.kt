/*
 * Retrofit definition of the PUT that sends the permission map as the body, to a path holding the
 * app instance id.
 */
package com.instacart.client.api.analytics

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

@JvmSuppressWildcards
interface ICPermissionsTrackingApi {
    @PUT("/v3/app_installs/{app_instance_id}")
    fun updatePermissions(@Path("app_instance_id") appId: String, @Body parameters: Map<String, Any>): Completable
}
