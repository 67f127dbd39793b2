/*
 * Passes ICNotificationSettingsApi and a call to notificationSettings with the given cache key to
 * server.createRequest, then returns the resulting Single of the settings response.
 */
package com.instacart.client.api.account.notifications

import com.instacart.client.api.ICApiServer
import io.reactivex.rxjava3.core.Single

class ICNotificationSettingsRepo(private val server: ICApiServer) {

  fun fetchSettings(cacheKey: String): Single<ICNotificationSettingsResponse> {
    return server.createRequest(ICNotificationSettingsApi::class) {
      notificationSettings(cacheKey)
    }
  }
}
