package com.instacart.client.deeplink

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILServerManager

/**
 * Holds the API server and server manager but defines no behaviour of its own.
 */
class ICNormalizeDeeplinkUseCase(
        val apiServer: ICInstacartApiServer,
        val serverManager: ILServerManager
) {
}
