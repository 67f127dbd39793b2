package com.instacart.client.containeritem.modules.items.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.modules.network.ICModuleDataService

class ICItemDataService(
    val serverV3: ICInstacartApiServer,
    val moduleDataV3Api: ICModuleDataService
)  {
    /**
     * True only while an unfinished request for an equal key is queued on serverV3; finished ones
     * and other request types are ignored.
     */
    fun isFetchingItemData(key: ICModuleDataRequestKey): Boolean {
        return serverV3.count { request ->
            when (request) {
                is ICFetchItemModuleDataRequest -> return@count !request.isCompleted() && request.key == key
                else -> return@count false
            }
        } > 0
    }

    /**
     * Starts the request for one page of the module's items; its progress and response arrive on
     * the server's request stream.
     */
    fun fetchItemData(key: ICModuleDataRequestKey, page: Int) {
        ICFetchItemModuleDataRequest(serverV3, moduleDataV3Api, key, page).execute()
    }
}
