/*
 * Lists the services SNAP EBT settings code needs from its host: analytics, the request store,
 * toasts, the API server, URL configuration and string resources. ICAccountFlowComponent extends
 * Dependencies, so the account flow supplies all of them.
 */
package com.instacart.client.account.ebt

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.toasts.ICToastManager

object ICAccountSnapEbtDI {
    interface Dependencies {
        fun analyticsInterface(): ICAnalyticsInterface
        fun requestStore(): ICRequestStore
        fun toastManager(): ICToastManager
        fun apiServer(): ICApiServer
        fun resourceLocator(): ICResourceLocator
        fun apiUrlInterface(): ICApiUrlInterface
    }
}
