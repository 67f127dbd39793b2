/*
 * Supplies the pickup tab. Each create call builds a new Dagger pickup component on top of the
 * main component, takes an ICPickupV4Formula from its provider, and turns that formula and a
 * callback-filled input into the tab's observable. The returned ICTabFeature pairs that observable
 * with a view factory that inflates the pickup screen layout, binds an ICPickupV4Screen, and wraps
 * it in an ICPageInstance.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.globalhometabs.ICTabFeature
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.globalhometabs.ICPageInstance
import com.instacart.client.globalhometabs.ICPickupTabFeatureFactory
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.pickupv4.DaggerICPickupV4FeatureFactory_Component
import com.instacart.client.pickupv4.ICPickupV4FeatureFactory
import com.instacart.client.pickupv4.ICPickupV4Formula
import com.instacart.client.pickupv4.ICPickupV4RenderModel
import com.instacart.client.pickupv4.ICPickupV4Screen
import com.instacart.client.pickupv4.databinding.IcPickupV4ScreenBinding
import com.instacart.client.rate.R
import com.instacart.client.starmarket.R as StarmarketR
import com.instacart.formula.android.FragmentKey

class ICPickupTabFeatureFactoryImpl(
    private val mainComponent: ICMainComponent
) : ICPickupTabFeatureFactory {

  private val featureFactory = ICPickupV4FeatureFactory()

  override fun create(key: FragmentKey): ICTabFeature {
    // The pickup feature's component is built on top of the main component.
    val component = DaggerICPickupV4FeatureFactory_Component(mainComponent)
    // The view factory below reads the component back from this delegate, so both the formula and
    // the screen come from the same component instance.
    val delegate = ICPickupV4FeatureFactory.ComponentDelegate(
        component,
        component.iCPickupV4FormulaProvider
    )
    // A new random id is generated on every create call. It is followed by callbacks for address
    // management, choosing a pickup location and choosing an Express offer.
    val input = ICPickupV4Formula.Input(
        randomUUID(),
        {
          mainComponent.mainRouter().routeTo(ICAddressManagementKey("pickup-v4"))
        },
        { pickupLocation ->
          mainComponent.effectRelay().changeBundle(
              mapOf(
                  "warehouse_location_id" to pickupLocation.locationId,
                  "current_retailer_id" to pickupLocation.retailerId
              )
          )
          // The bundle change is requested before routing, with the location and retailer ids
          // taken from the chosen pickup location.
          mainComponent.mainRouter().routeTo(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.STOREFRONT))
        },
        {
          // Trial opens the Express placement modal with a fixed path that tags the source as the
          // pickup tab banner. NonTrial opens the default Express route.
          val route = when (it) {
            ICExpressCreditBackFormula.ExpressType.Trial -> ICAppRoute.ExpressPlacementModal("next_gen/express/standard_placement?source_type=express_pickup_tab_banner", true)
            ICExpressCreditBackFormula.ExpressType.NonTrial -> ICAppRoute.Express()
          }
          mainComponent.mainRouter().routeTo(route)
        }
    )
    val formula: ICPickupV4Formula = delegate.formulaProvider.get()
    val observable = R.layout.toObservable(formula, input)
    return ICTabFeature(observable) { container: ViewGroup ->
      val view = container.inflate<View>(StarmarketR.layout.ic__pickup_v4_screen)
      val binding = IcPickupV4ScreenBinding.bind(view)
      // The cast is needed to reach the generated component's dependencies. It matches the
      // instance stored in the delegate above.
      val pickupComponent = delegate.component as DaggerICPickupV4FeatureFactory_Component
      val expressCreditBackViewFactory = pickupComponent.dependencies.expressCreditBackViewFactory()
      val coreDelegateFactory = pickupComponent.dependencies.coreDelegateFactory()
      val screen = ICPickupV4Screen(binding, expressCreditBackViewFactory, coreDelegateFactory)
      ICPageInstance<ICPickupV4RenderModel>(view, screen.render, screen)
    }
  }
}
