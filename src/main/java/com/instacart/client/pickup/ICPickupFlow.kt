/*
 * Builds a pickup navigation flow that links two fragment keys to the state that drives them.
 * Callers wrap an Input in a Component through createComponent, and createFlow uses that Component
 * for both bindings. The pickup location chooser key gets its factory's dependencies from the
 * Input. The pickup search contract gets a location search formula built from the Input's location
 * search dependencies. Retailer results and address selections go out on the two event buses, and
 * the up action reaches the closeScreen callback.
 */
package com.instacart.client.pickup

import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.core.func.into
import com.instacart.client.location.search.ICAddressPredictionsUseCase
import com.instacart.client.location.search.ICLocationSearchDI
import com.instacart.client.location.search.ICLocationSearchFormula
import com.instacart.client.location.search.ICLocationSearchPickupContract
import com.instacart.client.location.search.ICLocationSearchState
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.pickup.location.chooser.ICPickupAnalyticsEventBus
import com.instacart.pickup.location.chooser.ICPickupLocationChooserFactory
import com.instacart.pickup.location.chooser.ICPickupLocationSearchEventBus

abstract class ICPickupFlow<Dependencies> : FlowFactory<Dependencies, ICPickupFlow.Component> {

  data class Component(
    val input: Input
  )

  /**
   * Bundles the services and callbacks the flow's bindings read from the Component.
   */
  data class Input(
    val pickupFactoryDependencies: ICPickupLocationChooserFactory.Dependencies,
    val locationSearchDependencies: ICLocationSearchDI.Dependencies,
    val relay: ICPickupLocationSearchEventBus,
    val analyticsRelay: ICPickupAnalyticsEventBus,
    val navigateToContract: (FragmentContract<*>) -> Unit,
    val closeScreen: (FragmentContract<*>) -> Unit,
    val onRequestPermission: (String) -> Unit,
    val getPermissionStatus: (String) -> ICPermissionStatus,
    val changeBundle: (Map<String, String>, String) -> Unit,
    val onLocationChanged: (Class<*>) -> Unit,
    val locationSelectionForCheckout: (ICUpdatePickupLocationCheckoutData) -> Unit,
  )

  companion object {
    /**
     * The disposal action is empty, so disposing the scope releases nothing.
     */
    fun createComponent(input: Input): DisposableScope<Component> {
      return DisposableScope(Component(input)) {}
    }
  }

  override fun createFlow(): Flow<Component> {
    val bindings = FragmentStoreBuilder<Component>().apply {
      // The chooser factory is given only the pickup factory dependencies, not the whole Input.
      bind(ICPickupLocationChooserKey::class, ICPickupLocationChooserFactory()) {
        it.input.pickupFactoryDependencies
      }
      // Runs for each pickup search contract, so every screen gets its own configuration and
      // formula instance.
      bind(ICLocationSearchPickupContract::class) { component, contract ->
        val configuration = ICLocationSearchState.LocationSearchConfiguration.Pickup(
          pickupRequestPath = contract.pickupRequestPath,
          onRetailersResponseResult = component.input.relay::publish,
          onUserAddressSelected = component.input.analyticsRelay::publish
        )

        // The screen starts from the addresses carried by the contract.
        val state = ICLocationSearchState(configuration = configuration, addresses = contract.addresses)
        val locationSearchDependencies = component.input.locationSearchDependencies
        // Each service comes from the dependency providers at binding time. The address
        // predictions use case is built here around the autocomplete handler factory.
        ICLocationSearchFormula(
          context = locationSearchDependencies.context(),
          userBundleManager = locationSearchDependencies.userBundleManager(),
          sendRequestUseCase = locationSearchDependencies.sendRequestUseCase(),
          addressPredictionsUseCase = ICAddressPredictionsUseCase(locationSearchDependencies.autoCompleteHandlerFactory()),
          requestPermissionUseCase = locationSearchDependencies.requestPermissionUseCase(),
          currentLocationUseCase = locationSearchDependencies.currentLocationUseCase(),
          locationSearchPermissionsStore = locationSearchDependencies.locationSearchPermissionsStore(),
          analyticsService = locationSearchDependencies.v3AnalyticsTracker(),
        ).state(
          ICLocationSearchFormula.Input(
            initialState = state,
            onUpSelected = contract.into(component.input.closeScreen),
            onRequestPermission = component.input.onRequestPermission,
            getPermissionStatus = component.input.getPermissionStatus,
          )
        )
      }
    }.build()
    // Only the two bindings above are registered.
    return Flow(bindings)
  }
}
