package com.instacart.client.items.saveforlater

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.items.ICItemV3Api
import com.instacart.client.items.ICItemEventManager

class ICItemFavoriteService(
    server: ICApiServer,
    val eventManager: ICItemEventManager
) {
    /**
     * Built once per service instance; favorite requests share this typed API and the event
     * manager's relay.
     */
    val api: ICTypedApi<ICItemV3Api> = server.api(ICItemV3Api::class)
}
