/*
 * Declares what the chat screen needs from its host and turns it into an injector for the chat
 * view.
 */
package com.instacart.client.receipt.orderchanges.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase
import com.instacart.client.receipt.orderchanges.chat.ICChatRouterFactory
import com.instacart.client.receipt.orderchanges.chat.ICChatView
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager
import com.instacart.library.network.ILServerManager

object ICChatDI {
    /**
     * Besides these five getters, the host must also supply everything required by WithApi,
     * WithV2Api and WithAnalytics.
     */
    interface Dependencies : WithApi, WithV2Api, WithAnalytics {
        fun chatFirebaseUseCase(): ICChatFirebaseUseCase
        fun serverManager(): ILServerManager
        fun imageUploadQueueManager(): ICChatImageUploadQueueManager
        fun resourcesLocator(): ICResourceLocator
        fun chatRouterFactory(): ICChatRouterFactory
    }

    /**
     * Builds a new component from the given dependencies on each call and returns it as the view's
     * injector.
     */
    fun createChatViewInjector(dependencies: Dependencies): ICChatView.Injector = DaggerICChatDI_Component(dependencies)
}
