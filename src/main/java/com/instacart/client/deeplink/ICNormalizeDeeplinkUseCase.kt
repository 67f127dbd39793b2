package com.instacart.client.deeplink

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.deeplink.ICNormalizeDeepLinkRequest
import com.instacart.library.network.ILServerManager

/**
 * Asks the server to normalize a deeplink; the answer arrives on the server manager's response
 * stream as an ICNormalizeDeeplinkResponse.
 */
class ICNormalizeDeeplinkUseCase(
        val apiServer: ICInstacartApiServer,
        val serverManager: ILServerManager
) {
    /**
     * The link of the last request, which stands when the server gives no normalized one.
     */
    var invokeParams = Params("")
        private set

    fun execute(uri: String) {
        invokeParams = Params(uri)
        ICNormalizeDeepLinkRequest(apiServer, uri).execute()
    }

    data class Params(val uri: String)
}
