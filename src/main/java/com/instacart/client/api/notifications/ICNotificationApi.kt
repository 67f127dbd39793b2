/*
 * Declares the Retrofit endpoints that register and unregister a device's push token.
 * @JvmSuppressWildcards keeps the Map<String, Any> parameter types free of generated wildcards.
 */
package com.instacart.client.api.notifications

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ICNotificationApi {

    @POST("/api/v2/devices/push_token")
    fun registerDevice(@QueryMap params: Map<String, Any>): Call<ICRegisterPushTokenResponse>

    @POST("/api/v2/devices/unregister")
    fun unregisterDevice(@Body params: Map<String, Any>): Call<ICUnregisterPushTokenRequest.Response>
}
