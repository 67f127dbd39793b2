/*
 * Builds a Router, holding an onClose callback, for a given ICChatKey.
 */
package com.instacart.client.receipt.orderchanges.chat

interface ICChatRouterFactory {
    data class Router(val onClose: () -> Unit)

    fun createRouter(key: ICChatKey): Router
}
