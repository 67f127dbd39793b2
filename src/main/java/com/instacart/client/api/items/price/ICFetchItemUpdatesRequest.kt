/*
 * Fetches price updates for several items in one call to the price API's itemUpdates endpoint,
 * tagged with source android, and runs it through the shared network request base.
 */
package com.instacart.client.api.items.price

import android.text.TextUtils

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil

class ICFetchItemUpdatesRequest(
    val params: Params,
    val server: ICInstacartApiServer
) : ICRxNetworkRequest<ICFetchItemUpdatesResponse>() {

    override fun execute() {
        // The ids are sent as one comma-separated value, so [a, b] becomes "a,b".
        val itemIds = TextUtils.join(",", params.itemIdsV3)
        val observable = ICRxOldInstrumentationUtil.oldInstrumentation(
            server.apiFactory(ICPriceApi::class.java)
                .itemUpdates(itemIds, mapOf("source" to "android"))
        )
        setObservable(server, observable)
        super.execute()
    }

    data class Params(val itemIdsV3: List<String>)
}
