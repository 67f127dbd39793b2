/*
 * Fetches one page of a module's item data. execute builds the query from the request key and
 * page, starts the module data fetch, and hands the resulting stream to the server before the base
 * execute runs.
 */
package com.instacart.client.containeritem.modules.items.network

import androidx.collection.ArrayMap

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.modules.items.ICItemData
import com.instacart.client.api.network.ICNewRxNetworkRequest
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService

internal class ICFetchItemModuleDataRequest(
    private val serverV3: ICInstacartApiServer,
    private val api: ICModuleDataService,
    val key: ICModuleDataRequestKey,
    internal val page: Int
) : ICNewRxNetworkRequest<ICItemData>() {
    override fun execute() {
        val path = key.dataPath
        val query = ArrayMap<String, Any>().apply {
            // Numbers are sent as strings; key.queryParams is added last, so an entry there with
            // the same name replaces per, page or cache_key.
            put("per", key.itemsPerRequest.toString())
            put("page", page.toString())
            put("cache_key", key.cacheKey)
            putAll(key.queryParams)
        }

        val responseType = ICAsyncDataResponseType.ModuleData(ICItemData::class)
        val single = api.fetchModuleData(responseType, path, queryParams = query)
        setObservable(serverV3, single.toObservable())
        super.execute()
    }
}
