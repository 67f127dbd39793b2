package com.instacart.client.main.integrations

import com.instacart.client.di.DaggerICAppComponent
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.home.ICHomeNavigationTag
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.pickup.ICPickupFlow
import com.instacart.formula.android.DisposableScope

/**
 * Adapts the main component's router, effect relay and pickup relays into the Input that
 * ICPickupFlow expects.
 */
class ICPickupFlowIntegration : ICPickupFlow<ICMainComponent>() {
  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICPickupFlow.Component> {
    val component = dependencies as ICMainComponent
    val router = component.mainRouter()
    val relay = component.effectRelay()
    val location_chooser_search_event = component.pickupRelay()
    val location_chooser_analytics_event = component.pickupAnalyticsRelay()
    // Cast to the concrete generated checkout component so pickupMapActionHost() can be reached;
    // any other implementation fails here.
    val checkoutComponent =
      component.checkoutComponent() as DaggerICAppComponent.ICLoggedInComponentImpl.ICMainComponentImpl.ICCheckoutIntegrationComponentI
    return createComponent(
      Input(
        userSessionCheck = component,
        analyticsBundle = component,
        locationSearchEventBus = location_chooser_search_event,
        analyticsEventBus = location_chooser_analytics_event,
        openProductPage = router::routeTo,
        close = router::close,
        requestLocationPermission = relay::requestPermission,
        getLocationPermissionStatus = { relay.getPermissionStatus(it) ?: ICPermissionStatus.DENIED },
        changeBundle = { params, retailerId ->
          relay.changeBundle(
            source = params,
            navigateAction = retailerId?.let {
              ICNavigationAction(route = ICAppRoute.BrowseContainer(container = it))
            }
          )
        },
        openAppTab = { tag ->
          when (tag) {
            ICHomeNavigationTag::class.java -> router.openStorefront()
          }
        },
        handleOpenMapActions = checkoutComponent.pickupMapActionHost()::accept
      )
    )
  }
}
