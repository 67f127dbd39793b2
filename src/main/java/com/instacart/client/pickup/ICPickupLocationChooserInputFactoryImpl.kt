/*
 * Builds the pickup location chooser screen's input from its navigation key. Its callbacks are
 * wired to the main component's router, effect relay and pickup relays. The onAction lambda
 * dispatches on the action type string. It either applies a pickup location to checkout, changes
 * the bundle from a selection or a search result, or opens an info tray. Selection paths finish by
 * closing the contract named in the key, or the key itself when none is set. Unknown action types
 * are ignored.
 */
package com.instacart.client.pickup

import com.instacart.client.api.action.ICNavigateToPickupSearchResultsData
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.core.func.into
import com.instacart.client.location.search.ICLocationSearchPickupContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.home.ICHomeNavigationTag
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.starmarket.R
import com.instacart.pickup.location.chooser.ICPickupLocationChooserInputFactory
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.pelvora.lce.toAppRoute

class ICPickupLocationChooserInputFactoryImpl(
    private val component: ICMainComponent
) : ICPickupLocationChooserInputFactory {

    fun create(
        key: ICPickupLocationChooserKey
    ): ICPickupLocationChooserFormula.Input {
        val router = component.mainRouter()
        val relay = component.effectRelay()
        // The retailer location responses and address selections are streams read from the
        // component's relays, not built here.
        return ICPickupLocationChooserFormula.Input(
            path = key.path,
            retailerLocationResponse = component.pickupRelay().events(),
            onAction = { action ->
                val onCloseContract = key.onCloseContract ?: key
                when(action.type) {
                    "checkout/update_pickup_location" -> {
                        (action.data as ICUpdatePickupLocationCheckoutData)
                            .let(component.checkoutComponent().pickupMapActionHost()::accept)
                        // The screen closes only after the checkout data is handed to the pickup
                        // map action host.
                        router.close(onCloseContract)
                    }
                    "update_bundle" -> {
                        // A payload of another type makes this cast throw.
                        val data = action.data as ICUpdateBundleData
                        // This is null when the key has no post-selection route, so the bundle
                        // change then carries no follow-up navigation.
                        val postSelectionAction = key.postSelectionRoute?.let {
                            ICNavigationAction(it.toAppRoute())
                        }

                        relay.changeBundle(data.params, postSelectionAction)
                        // The storefront opens only when the chooser was launched from home, and
                        // it opens before the chooser closes.
                        if (key.sourceTag == ICHomeNavigationTag::class.java) {
                            router.openStorefront()
                        }
                        router.close(onCloseContract)
                    }
                    "navigate_to_pickup_search_results" -> {
                        val data = action.data as ICNavigateToPickupSearchResultsData
                        val postSelectionAction = key.postSelectionRoute?.let {
                            ICNavigationAction(it.toAppRoute())
                        }

                        // A search result becomes a bundle change whose params hold only its
                        // warehouse location id.
                        relay.changeBundle(
                            params = mapOf("warehouse_location_id" to data.warehouseLocationId),
                            performAction = postSelectionAction
                        )
                        if (key.sourceTag == ICHomeNavigationTag::class.java) {
                            router.openStorefront()
                        }
                        router.close(onCloseContract)
                    }
                    "show_pickup_chooser_confirmation_modal" -> {
                        val data = action.data as ICPickupChooserConfirmationModalData
                        // Unlike the selection paths, this routes the payload and action type to
                        // an info tray and leaves the chooser open.
                        router.routeTo(ICAppRoute.InfoTrayFromAction(action.type, data))
                    }
                    "render_info_tray" -> {
                        val data = action.data as ICNavigateToSkeletonContainerData
                        // Only the container's path is routed, not the payload itself.
                        router.routeTo(ICAppRoute.InfoTray(data.container.path))
                    }
                }
            },
            onUserAddressSelected = component.pickupAnalyticsRelay().events(),
            onUpNav = key.into(router::close),
            onShowLocationSearchScreen = { addresses ->
                router.routeTo(ICLocationSearchPickupContract("location search pickup", R.layout.ic__location_search_screen, key.path, addresses))
            },
        )
    }
}
