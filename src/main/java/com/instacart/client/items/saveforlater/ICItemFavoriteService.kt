package com.instacart.client.items.saveforlater

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.items.ICItemV3Api
import com.instacart.client.items.ICItemEventManager
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.CT

class ICItemFavoriteService(
    server: ICApiServer,
    val eventManager: ICItemEventManager
) {
    /**
     * Built once per service instance; favorite requests share this typed API and the event
     * manager's relay.
     */
    val api: ICTypedApi<ICItemV3Api> = server.api(ICItemV3Api::class)

    /**
     * Adds the item to favorites or removes it; a new item id or status starts a new request.
     */
    fun updateItemFavoriteStatus(itemId: String, isFavorite: Boolean): RxStream<CT<Unit>> {
        return ICItemFavoriteServiceUpdateItemFavoriteStatusStream(itemId to isFavorite, isFavorite, this, itemId)
    }
}
