/*
 * Serves three bindings from one class, chosen by factoryId.
 */
package com.instacart.client.core

import android.content.Context
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsAnalytics
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFunctionsFactory
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.analytics.ICPageViewIdFormula
import javax.inject.Provider

// Shared by several factories; factoryId selects what get() provides.
class ICConfigurationModule_DeeplinkSchemeFactory(
    private val contextProvider: Provider<*>,
    private val factoryId: Int,
) : Provider<Any> {

    override fun get(): Any = when (factoryId) {
        // The scheme string is read from app resources each time get() is called, so every call
        // returns a new ICDeeplinkScheme.
        0 -> {
            val context = contextProvider.get() as Context
            val scheme: String = context.getString(R.string.ic__deeplink_scheme)
            ICDeeplinkScheme(scheme)
        }
        // Here the provider must supply replacements analytics rather than a Context, because the
        // same field serves every id.
        1 -> ICGoldilocksReplacementsFunctionsFactory(contextProvider.get() as ICGoldilocksReplacementsAnalytics)
        else -> ICPageViewIdFormula(contextProvider.get() as ICAnalyticsInterface)
    }
}
