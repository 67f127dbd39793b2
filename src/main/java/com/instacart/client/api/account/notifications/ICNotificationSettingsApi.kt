/*
 * Declares a GET of notification settings that sends the caller's key as the cache_key query
 * parameter.
 */
package com.instacart.client.api.account.notifications

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ICNotificationSettingsApi {
  @GET("/v3/notification_settings")
  fun notificationSettings(@Query("cache_key") cacheKey: String): Single<ICNotificationSettingsResponse>
}
