package com.instacart.client.pickupv4

import com.instacart.client.account.AccountTestBackend
import com.instacart.client.address.graphql.ICAddressEventFormula
import com.instacart.client.address.graphql.ICAddressListFormulaImpl
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.expresscreditback.ICExpressCreditBackFormulaImpl
import com.instacart.client.expresscreditback.network.ICExpressCreditBackLayoutFormula
import com.instacart.client.expresscreditback.ICExpressCreditBackViewFactoryImpl
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelperImpl
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.pickupv4.network.ICPickupV4CurrentLocation
import com.instacart.client.pickupv4.network.ICPickupV4PickupViewLayoutQueryFormula
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasRepo
import com.instacart.client.ui.delegates.ICCoreDelegateFactoryImpl
import com.instacart.design.icon.Icon
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.rxjava3.toObservable
import com.instacart.design.organisms.StoreRow
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pickup tab lists the retailers with pickup stores near the user, marks every store on the
 * map, opens a tapped retailer's stores in the carousel, and its shop button picks that store.
 */
@RunWith(RobolectricTestRunner::class)
class ICPickupV4FormulaTest {
  private val test = AccountTestBackend()

  @After fun stop() = test.close()

  @Test(timeout = 90000)
  fun nearbyPickupStoresAreListedAndOneIsChosen() {
    val app = RuntimeEnvironment.getApplication()
    val apollo = test.apollo
    val dependencies = object : ICPickupV4FeatureFactory.Dependencies {
      override fun resourceLocator() = ICAppResourceLocator(app)
      // No address is being edited: no address event is running.
      override fun addressEventFormula(): ICAddressEventFormula = object : StatelessFormula<Unit, Boolean>(), ICAddressEventFormula {
        override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(false)
      }
      override fun addressListFormula() = ICAddressListFormulaImpl(apollo)
      override fun loggedInConfigurationFormula() = test.loggedInConfiguration
      // An empty cart.
      override fun cartBadgeFormula(): ICCartBadgeFormula = object : StatelessFormula<Unit, ICCartBadgeRenderModel>(), ICCartBadgeFormula {
        override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(ICCartBadgeRenderModel(null, false, Icon.CART, {}))
      }
      override fun pickupViewLayoutQueryFormula() = ICPickupV4PickupViewLayoutQueryFormula(apollo)
      override fun pickupCurrentLocationFormula() = ICPickupV4CurrentLocation(apollo)
      override fun pickupRetailersQueryFormula() = ICPickupV4RetailersQueryFormula(apollo)
      override fun pickupEtasQueryFormula() = ICPickupEtasQueryFormula(ICPickupEtasRepo(apollo))
      override fun analyticsInterface() = AccountTestBackend.proxy<ICAnalyticsInterface>()
      override fun expressCreditBackViewFactory() = ICExpressCreditBackViewFactoryImpl()
      override fun expressCreditBackFormula() = ICExpressCreditBackFormulaImpl(
        ICExpressCreditBackLayoutFormula(apollo), ICExpressCreditBackPickupDialogHelperImpl(app),
        ICPageAnalytics(ICLayoutAnalytics(AccountTestBackend.proxy()))
      )
      override fun coreDelegateFactory() = ICCoreDelegateFactoryImpl()
    }
    val formula = DaggerICPickupV4FeatureFactory_Component(dependencies).iCPickupV4FormulaProvider.get()
    val chosen = CopyOnWriteArrayList<ICPickupV4Formula.PickupLocation>()
    val models = formula.toObservable(ICPickupV4Formula.Input("load-1", {}, { chosen += it }, {})).replay(1).autoConnect()
    fun next(check: (ICPickupV4RenderModel) -> Boolean) = models.filter(check).timeout(30, TimeUnit.SECONDS).blockingFirst()

    val sheet = next { it.state == ICPickupV4RenderModel.State.Sheet }
    val rows = sheet.availableRetailersRenderModel.retailers.filterIsInstance<StoreRow>()
    // Nearest to the user's place (the seeded address) first.
    assertEquals(listOf("Corner Market", "Green Grocer"), rows.map { it.name })
    assertEquals("500 Market Street", sheet.pickupNearText)
    assertEquals(listOf("pl-3", "pl-2", "pl-1"), sheet.pickupMapRenderModel.stores.map { it.warehouseId })

    rows[1].onSelected!!()
    val carousel = next { it.state == ICPickupV4RenderModel.State.Carousel }.carouselRenderModel
    assertEquals(listOf("Green Grocer SoMa", "Green Grocer Mission Bay"), carousel.locations.map { it.storeRow.extra })

    carousel.locations[1].button.onTap!!()
    while (chosen.isEmpty()) Thread.sleep(20) // the tap may be taken by the render loop on a fetch's thread
    assertEquals(listOf(ICPickupV4Formula.PickupLocation("1", "pl-1")), chosen)
    assertEquals(ICPickupV4RenderModel.State.Sheet, next { true }.state)
  }
}
