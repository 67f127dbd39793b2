/*
 * Asks the V2 API to normalize a deep link URL. execute puts the URL into a one-entry parameter
 * map and builds the deepLink observable from it. It wraps that observable with the old
 * instrumentation, registers it on the base request with the server, and then hands off to the
 * base execute.
 */
package com.instacart.client.api.deeplink

import androidx.collection.ArrayMap
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import io.reactivex.rxjava3.core.Observable

class ICNormalizeDeepLinkRequest(
    private val instacartApiServer: ICInstacartApiServer,
    val deepLinkUrl: String
) : ICRxNetworkRequest<ICNormalizeDeeplinkResponse>() {
    override fun execute() {
        val params: MutableMap<String, Any> = ArrayMap()
        params["deep_link_url"] = deepLinkUrl
        val networkObservable: Observable<ICNormalizeDeeplinkResponse> = instacartApiServer.apiFactory(ICInstacartV2Api::class.java).deepLink(params)
        // The observable is registered before super.execute runs.
        setObservable(instacartApiServer, ICRxOldInstrumentationUtil.oldInstrumentation(networkObservable))
        super.execute()
    }
}
