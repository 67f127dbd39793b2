/*
 * Builds the call that unregisters a device's push token, sending the token and install id as the
 * request body of unregisterDevice.
 */
package com.instacart.client.api.notifications

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILAbstractNetworkRequest
import com.instacart.library.network.ILEmptyNetworkResponse
import retrofit2.Call

class ICUnregisterPushTokenRequest(
    server: ICInstacartApiServer,
    private val token: String = "",
    private val installId: String
) : ILAbstractNetworkRequest<ICNotificationApi, ICUnregisterPushTokenRequest.Response>(server) {

    override fun executeV2(service: ICNotificationApi): Call<ICUnregisterPushTokenRequest.Response> {
        val params = mapOf<String, Any>(
            "token" to token,
            "install_id" to installId
        )

        return service.unregisterDevice(params)
    }

    class Response : ILEmptyNetworkResponse<ICUnregisterPushTokenRequest> {
        constructor() : super()
        /**
         * The error form first runs the no-argument constructor, then records the throwable with
         * setError.
         */
        constructor(throwable: Throwable) : this() {
            setError(throwable)
        }
    }
}
