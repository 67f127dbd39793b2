/*
 * Builds, in the constructor, a request node on the request store that saves a notification
 * setting. Each request is turned into a body and sent through the V2 API's saveSettingsSingle
 * call.
 */
package com.instacart.client.account.notifications.network

import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveSettingsResponse
import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest

class ICEnableSmsUpdateNotificationSettingsWorker(
    requestStore: ICRequestStore
) {
    val node: ICRequestTypeNode<ICUpdateNotificationSettingRequest, ICSaveSettingsResponse> = requestStore
        .node(
            ICInstacartV2Api::class,
            "save sms markerting setting"
        ) { api: ICInstacartV2Api, request: ICUpdateNotificationSettingRequest -> api.saveSettingsSingle(request.toBody()) }
}
