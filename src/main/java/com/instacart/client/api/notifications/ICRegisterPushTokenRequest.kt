/*
 * Builds the push-token registration call. Fixed device fields and each notification channel's
 * Boolean flag are added as parameters, then passed to registerDevice, whose @QueryMap puts them
 * in the URL query.
 */
package com.instacart.client.api.notifications

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.persistence.ICTokenData
import com.instacart.library.network.ILAbstractNetworkRequest
import retrofit2.Call

class ICRegisterPushTokenRequest(
    server: ICInstacartApiServer,
    val params: Params
) : ILAbstractNetworkRequest<ICNotificationApi, ICRegisterPushTokenResponse>(server) {
    data class Params(
        val channelStatus: Map<String,Boolean>,
        val tokenData: ICTokenData,
        val version: String,
        val model: String,
        val os: String,
        val installId: String
    )

    override fun executeV2(service: ICNotificationApi): Call<ICRegisterPushTokenResponse> {
        addParameter("app_version", params.version)
        addParameter("install_id", params.installId)
        addParameter("model", params.model)
        addParameter("os_version", params.os)
        addParameter("real_token", params.tokenData.token)
        /**
         * Channel entries are added after the fixed fields and use the channelStatus keys directly
         * as parameter names, with Boolean values.
         */
        params.channelStatus.forEach { (key, value) ->
            addParameter(key, value)
        }
        return service.registerDevice(body)
    }
}
