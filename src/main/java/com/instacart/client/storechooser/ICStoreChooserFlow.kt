/*
 * Builds a two-screen navigation flow: a pickup store chooser screen and a location search screen,
 * each bound by contract type to an integration that turns the shared Component into a stream of
 * render models. Both integrations read the same Component, so its relay is the link between them.
 * The store chooser opens the search screen with its addresses, the search screen pushes the
 * chosen result into the relay, and the store chooser observes that relay as its location
 * parameters. Navigation goes through the router, and bundle changes and permission requests go
 * through the effect relay.
 */
package com.instacart.client.storechooser

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.core.func.into
import com.instacart.client.location.search.ICAddressPredictionsUseCase
import com.instacart.client.location.search.ICLocationSearchContract
import com.instacart.client.location.search.ICLocationSearchDI
import com.instacart.client.location.search.ICLocationSearchFormula
import com.instacart.client.location.search.ICLocationSearchRenderModel
import com.instacart.client.location.search.ICLocationSearchState
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.storechooser.pickup.DaggerICStoreChooserDI_Component
import com.instacart.client.storechooser.pickup.ICStoreChooserDI
import com.instacart.client.storechooser.pickup.ICStoreChooserFormula
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.storechooser.pickup.ICStoreChooserRenderModel
import com.instacart.client.winddown.ICWindDownContract
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.Integration
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

abstract class ICStoreChooserFlow<Dependencies> : FlowFactory<
        Dependencies,
        ICStoreChooserFlow.Component> {
    /**
     * The relay default is created once per Component instance, so the two screens exchange
     * results only when both are created from the same Component.
     */
    data class Component(
        val router: ICMainRouter,
        val effectRelay: ICMainEffectRelay,
        val locationSearchDependencies: ICLocationSearchDI.Dependencies,
        val storeChooserDependencies: ICStoreChooserDI.Dependencies,
        // Carries location search results back to the store chooser.
        val relay: PublishRelay<ICLocationSearchResult> = PublishRelay.create<ICLocationSearchResult>()
    )

    /**
     * Each contract class maps to exactly one integration, so any key of that type is rendered by
     * its matching integration.
     */
    override fun createFlow(): Flow<Component> {
        val builder = FragmentStoreBuilder<Component>()
        builder.bind(ICStoreChooserPickupContract::class, StoreChooserIntegration())
        builder.bind(ICLocationSearchContract::class, SearchIntegration())
        return Flow(builder.build())
    }

    inner class StoreChooserIntegration : Integration<Component, ICStoreChooserPickupContract, ICStoreChooserRenderModel>() {
        override fun create(component: Component, key: ICStoreChooserPickupContract): Observable<ICStoreChooserRenderModel> {
            // A fresh Dagger component, and so a fresh formula, is built on every create call
            // rather than being shared across screen instances.
            val storeChooserFormula = DaggerICStoreChooserDI_Component.factory()
                .create(component.storeChooserDependencies)
                .storeChooserFormula()
            // The callbacks tie the screen to navigation. onExit closes this key. The pickup map
            // route passes this key as onCloseContract, and the search screen is routed to with
            // the current addresses. Retailer selection forwards the params to the effect relay
            // with a null second argument. A closed retailer closes this screen and navigates to
            // the wind-down contract for the given container path.
            return storeChooserFormula
                .state(
                    ICStoreChooserFormula.Input(
                        containerPath = key.path,
                        onExit = key.into(component.router::close),
                        onShowPickupMap = { path: String ->
                            component.router.routeTo(
                                ICAppRoute.PickupLocationChooser(
                                    path = path,
                                    onCloseContract = key
                                )
                            )
                        },
                        onShowPickupLocationSearchScreen = { addresses: List<ICV3Address> ->
                            component.router.routeTo(
                                ICLocationSearchContract(addresses = addresses)
                            )
                        },
                        onRetailerSelected = { params: Map<String, String> ->
                            component.effectRelay.changeBundle(params, null)
                        },
                        onClosedRetailerSelected = { containerPath: String ->
                            component.router.closeAndNavigateTo(key, ICWindDownContract(containerPath))
                        },
                        locationParams = component.relay
                    )
                )
        }
    }

    /**
     * Unlike the store chooser, this formula is built directly from the dependency getters each
     * time a search screen is created, with no Dagger component.
     */
    inner class SearchIntegration : Integration<Component, ICLocationSearchContract, ICLocationSearchRenderModel>() {
        override fun create(component: Component, key: ICLocationSearchContract): Observable<ICLocationSearchRenderModel> {
            val dependencies = component.locationSearchDependencies
            val formula = ICLocationSearchFormula(
                dependencies.context(),
                dependencies.userBundleManager(),
                dependencies.sendRequestUseCase(),
                ICAddressPredictionsUseCase(dependencies.autoCompleteHandlerFactory()),
                dependencies.requestPermissionUseCase(),
                dependencies.currentLocationUseCase(),
                dependencies.locationSearchPermissionsStore(),
                dependencies.v3AnalyticsTracker()
            )
            // Selected results are pushed into the shared PublishRelay. A PublishRelay delivers
            // only to subscribers present at the time of accept, so a result reaches the store
            // chooser only while its locationParams stream is subscribed.
            val configuration = ICLocationSearchState.LocationSearchConfiguration.StoreChooser(
                onLocationSelectedResult = component.relay::accept
            )
            // Seeds the search with the addresses carried by the contract, which the store chooser
            // supplied through onShowPickupLocationSearchScreen.
            val initialState = ICLocationSearchState(
                configuration,
                addresses = key.addresses
            )

            // The exit callback closes this search key, and permission requests and status lookups
            // are delegated to the effect relay.
            return formula
                .state(
                    ICLocationSearchFormula.Input(
                        initialState,
                        key.into(component.router::close),
                        component.effectRelay::requestPermission,
                        { permission ->
                            // Unknown permission status is treated as denied.
                            component.effectRelay.getPermissionStatus(permission) ?: ICPermissionStatus.DENIED
                        }
                    )
                )
        }
    }
}
