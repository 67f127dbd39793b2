/*
 * Sends one notification setting save through the V2 API.
 */
package com.instacart.client.account.notifications.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveSettingsResponse
import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest
import io.reactivex.rxjava3.core.Observable

class ICSaveSettingRepo(
    val apiServer: ICApiServer
) {
    /**
     * Emits the single response and completes, or errors. The update worker turns that error into
     * a failed result.
     */
    fun saveSetting(param: ICUpdateNotificationSettingRequest): Observable<ICSaveSettingsResponse> {
        return apiServer.api(ICInstacartV2Api::class)
            .createRequest { saveSettingsSingle(param.toBody()) }
            .toObservable()
    }
}
