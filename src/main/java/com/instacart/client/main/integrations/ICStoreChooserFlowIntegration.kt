/*
 * Provides the store chooser flow's component from the main component. The router and the effect
 * relay come from the main component's accessors. The main component itself serves as both the
 * location-search dependencies and the store-chooser dependencies.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.storechooser.ICStoreChooserFlow
import com.instacart.formula.android.DisposableScope

class ICStoreChooserFlowIntegration : ICStoreChooserFlow<ICMainComponent>() {
    override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICStoreChooserFlow.Component> {
        return DisposableScope(
            ICStoreChooserFlow.Component(
                router = dependencies.mainRouter(),
                effectRelay = dependencies.effectRelay(),
                locationSearchDependencies = dependencies,
                storeChooserDependencies = dependencies
            )
        ) {}
    }
}
