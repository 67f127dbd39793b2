/*
 * Serves three bindings from one class, chosen by factoryId.
 */
package com.instacart.client.core

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.firebase.ICFirebaseService
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsAnalytics
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCaseImpl
import javax.inject.Provider

// Shared by several factories; factoryId selects what get() provides.
class ICConfigurationModule_ApiUrlFactory(
    private val apiServiceProvider: Provider<*>,
    private val factoryId: Int,
) : Provider<Any> {

    /**
     * Case 0 casts and returns the provided object unchanged; case 1 wraps it in replacements
     * analytics. Any other id builds the chat use case. If the provider's object has the wrong
     * type for the id, the cast throws ClassCastException.
     */
    override fun get(): Any = when (factoryId) {
        0 -> apiServiceProvider.get() as ICApiUrlService
        1 -> ICGoldilocksReplacementsAnalytics(apiServiceProvider.get() as ICAnalyticsInterface)
        else -> ICChatFirebaseUseCaseImpl(apiServiceProvider.get() as ICFirebaseService)
    }
}
