package com.instacart.client.promocode

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILServerManager

/**
 * Holds the API server and server manager.
 */
class ICRedeemPromoCodeRepo(
    private val instacartApiServer: ICInstacartApiServer,
    private val serverManager: ILServerManager
)
