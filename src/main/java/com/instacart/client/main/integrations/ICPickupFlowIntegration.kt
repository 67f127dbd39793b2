/*
 * Builds the pickup flow's component by wiring ICMainComponent services into one Input. The main
 * router handles navigation and closing. The effect relay handles permission requests, permission
 * status and bundle changes. The two pickup relays carry location search and analytics events.
 * Callbacks are passed as method references or lambdas, so the pickup flow calls back into these
 * shared main-component objects rather than holding its own.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.home.ICHomeNavigationTag
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.pickup.ICPickupFlow
import com.instacart.formula.android.DisposableScope

class ICPickupFlowIntegration : ICPickupFlow<ICMainComponent>() {
  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICPickupFlow.Component> {
    val component = dependencies as ICMainComponent
    val router = component.mainRouter()
    val relay = component.effectRelay()
    val location_chooser_search_event = component.pickupRelay()
    val location_chooser_analytics_event = component.pickupAnalyticsRelay()
    // The checkout component hosts the pickup map actions, so a location picked for checkout goes
    // back to it.
    val checkoutComponent = component.checkoutComponent()
    // A null permission status from the relay counts as DENIED. changeBundle navigates to a
    // BrowseContainer whose path is the retailer id.
    return createComponent(
      Input(
        pickupFactoryDependencies = component,
        locationSearchDependencies = component,
        relay = location_chooser_search_event,
        analyticsRelay = location_chooser_analytics_event,
        navigateToContract = router::routeTo,
        closeScreen = router::close,
        onRequestPermission = relay::requestPermission,
        getPermissionStatus = { relay.getPermissionStatus(it) ?: ICPermissionStatus.DENIED },
        changeBundle = { params, retailerId ->
          relay.changeBundle(
            params,
            ICNavigationAction(route = ICAppRoute.BrowseContainer(path = retailerId))
          )
        },
        onLocationChanged = { tag ->
          when (tag) {
            // Only the home tag opens the storefront; any other tag matches no branch and does
            // nothing.
            ICHomeNavigationTag::class.java -> router.openStorefront()
          }
        },
        locationSelectionForCheckout = checkoutComponent.pickupMapActionHost()::accept
      )
    )
  }
}
