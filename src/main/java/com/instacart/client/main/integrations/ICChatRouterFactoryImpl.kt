/*
 * Gives chat screens a router whose only action, onClose, closes that chat's own key on the main
 * router, so each router closes just the screen it was made for.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICMainRouter
import com.instacart.client.receipt.orderchanges.chat.ICChatKey
import com.instacart.client.receipt.orderchanges.chat.ICChatRouterFactory

class ICChatRouterFactoryImpl(private val router: ICMainRouter) :  ICChatRouterFactory {
    override fun createRouter(key: ICChatKey): ICChatRouterFactory.Router {
        return ICChatRouterFactory.Router(
            onClose = {
                router.close(key)
            }
        )
    }
}
