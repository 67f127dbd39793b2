/*
 * Builds typed requests against the notifications API: one fetches every toast notification, the
 * other sends a dismissal.
 */
package com.instacart.client.toast

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.toast.ICFetchNotificationsResponse
import com.instacart.client.api.toast.ICNotificationV3Api

import io.reactivex.rxjava3.core.Single

import java.util.Collections

import okhttp3.ResponseBody

class ICToastNotificationRepo(server: ICApiServer) {
  val api: ICTypedApi<ICNotificationV3Api> = server.api(ICNotificationV3Api::class)

  fun fetchAll(): Single<ICFetchNotificationsResponse> {
    return api.createRequest { notifications() }
  }

  fun dismissNotification(
      dismissalParams: Map<String, String>
  ): Single<ResponseBody> {
    // Nests the caller's params under one toast_notification key, so {id=5} is sent as
    // {toast_notification={id=5}}.
    return api.createRequest {
      dismissNotification(
          Collections.singletonMap(
              "toast_notification",
              dismissalParams
          )
      )
    }
  }
}
