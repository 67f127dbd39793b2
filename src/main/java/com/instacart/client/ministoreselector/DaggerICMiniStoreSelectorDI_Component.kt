package com.instacart.client.ministoreselector

import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import javax.inject.Provider

/**
 * The mini store selector's graph, made from its host's dependencies: each call of [formula] builds
 * a new selector formula with its own layout repo and view analytics.
 */
class DaggerICMiniStoreSelectorDI_Component private constructor(
    private val dependencies: ICMiniStoreSelectorDI.Dependencies,
) {
    private val pageAnalyticsProvider: Provider<com.instacart.client.page.analytics.ICPageAnalytics> =
        `DaggerICMiniStoreSelectorDI_Component$com_instacart_client_ministoreselector_ICMiniStoreSelectorDI_Dependencies_pageAnalytics`(dependencies)

    fun formula(): ICMiniStoreSelectorFormula {
        return ICMiniStoreSelectorFormula(
            layoutRepo = ICMiniStoreSelectorLayoutRepo(dependencies.apolloApi()),
            loggedInFormula = dependencies.loggedInConfigurationFormula(),
            pageAnalytics = pageAnalyticsProvider.get(),
            retailersRepo = dependencies.availableRetailerServicesRepo(),
            viewAnalyticsFormula = ICViewAnalyticsFormula(trackerFactory = Provider { ICViewAnalyticsTracker(pageAnalyticsProvider.get()) }),
            storeRowFactory = dependencies.storeRowFactory(),
        )
    }

    class Builder internal constructor() {
        private var dependencies: ICMiniStoreSelectorDI.Dependencies? = null

        fun dependencies(dependencies: ICMiniStoreSelectorDI.Dependencies): Builder {
            this.dependencies = dependencies
            return this
        }

        fun build(): DaggerICMiniStoreSelectorDI_Component {
            val dependencies = checkNotNull(dependencies) { "ICMiniStoreSelectorDI.Dependencies must be set" }
            return DaggerICMiniStoreSelectorDI_Component(dependencies)
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
