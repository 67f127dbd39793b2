/*
 * Builds the pickup location chooser feature for a navigation key. A Dagger component is created
 * from the host-supplied Dependencies, and a chooser formula is assembled from the analytics
 * tracker, map formula, request use case, logged-in configuration and ETA query formula those
 * dependencies provide. The formula is turned into an Observable driven by an input created from
 * the key. The Feature pairs that stream with a view factory that receives the component.
 */
package com.instacart.pickup.location.chooser

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.categorysurface.ICCategorySurfaceViewFactory
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.pickup.ICPickupLocationChooserInputFactoryImpl
import com.instacart.client.pickup.ICPickupLocationChooserKey
import com.instacart.client.pickupmap.ICPickupMapComponentFactory
import com.instacart.client.pickupmap.ICPickupMapFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.instacart.pickup.location.chooser.ui.ICPickupScreenRenderModel

class ICPickupLocationChooserFactory :
    FeatureFactory<ICPickupLocationChooserFactory.Dependencies, ICPickupLocationChooserKey> {

    override fun initialize(dependencies: Dependencies, key: ICPickupLocationChooserKey): Feature<*> {
        // Each initialize call builds its own component from the same dependencies, so two chooser
        // screens do not share a component instance.
        val component = DaggerICPickupLocationChooserFactory_Component.builder()
            .dependencies(dependencies)
            .build()
        // The formula is constructed directly here rather than obtained from the component, so its
        // collaborators come straight from the dependency accessors.
        return Feature(
            ICPickupLocationChooserFormula(
                analyticsService = dependencies.v3AnalyticsTracker(),
                mapFormula = dependencies.pickupMapFormula(),
                sendRequestUseCase = dependencies.sendRequestUseCase(),
                loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
                pickupEtasQueryFormula = dependencies.pickupEtasQueryFormula()
            ).toObservable(
                (dependencies.pickupLocationChooserInputFactory() as ICPickupLocationChooserInputFactoryImpl).create(key)
            ),
            // The shared view factory builds the pickup screen for this component; its type
            // parameter is the category surface's, so it is cast to the pickup render model.
            @Suppress("UNCHECKED_CAST")
            (ICCategorySurfaceViewFactory(component) as ViewFactory<ICPickupScreenRenderModel>)
        )
    }

    /**
     * Contract the host graph must satisfy; because the component lists it as a component
     * dependency, its provision methods become bindings available inside that component.
     */
    interface Dependencies {
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun pickupMapComponentFactory(): ICPickupMapComponentFactory
        fun pickupRelay(): ICPickupLocationSearchEventBus
        fun pickupLocationChooserInputFactory(): ICPickupLocationChooserInputFactory
        fun pickupAnalyticsRelay(): ICPickupAnalyticsEventBus
        fun pickupMapFormula(): ICPickupMapFormula
        fun pickupEtasQueryFormula(): ICPickupEtasQueryFormula
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    }

    @dagger.Component(
        dependencies = [Dependencies::class],
    )
    /**
     * Declares no members; it is only built and passed to the view factory.
     */
    interface Component
}
