/*
 * Retrofit endpoints on one path: GET loads toast notifications, POST sends a dismissal, both
 * wrapped in RxJava Singles.
 */
package com.instacart.client.api.toast

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
interface ICNotificationV3Api {

    @GET("/v3/notifications")
    fun notifications(): Single<ICFetchNotificationsResponse>

    @POST("/v3/notifications")
    fun dismissNotification(@Body params: Map<String, Any>): Single<ResponseBody>
}
