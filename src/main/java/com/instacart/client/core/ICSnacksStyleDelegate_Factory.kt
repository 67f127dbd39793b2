/*
 * Builds one of three objects by class id from two untyped providers, casting each provider's
 * value to what that id needs; the provider names fit id 0 only.
 */
package com.instacart.client.core

import android.content.Context
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.network.ICApiStore
import javax.inject.Provider

class ICSnacksStyleDelegate_Factory(
    private val contextProvider: Provider<*>,
    private val accessibilityServiceProvider: Provider<*>,
    private val classId: Int
): Provider<Any?> {
    override fun get(): Any? {
        return when (classId) {
            0 -> ICSnacksStyleDelegate(contextProvider.get() as Context,
                accessibilityServiceProvider.get() as ICAccessibilityManager)
            // Id 1 builds the checkout analytics service from an analytics interface and a
            // container analytics service.
            1 -> ICCheckoutAnalyticsService(contextProvider.get() as ICAnalyticsInterface, accessibilityServiceProvider.get() as ICContainerAnalyticsService)
            else -> {
                // Every id other than 0 and 1 creates a server from the factory using the store's
                // current access token.
                val store = contextProvider.get() as ICApiStore
                val networkFactory = accessibilityServiceProvider.get() as ICInstacartServerFactory
                return networkFactory.create(store.getAccessToken())
            }
        }
    }
}
