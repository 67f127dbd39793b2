package com.instacart.client.quicksearch

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.api.user.ICActiveCart
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.api.user.ICV3User
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactory
import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.containeritem.modules.items.inline.ICInlineItemSectionFactory
import com.instacart.client.containeritem.modules.items.inline.ICItemGridSectionRowFactory
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.items.ICItemRowConfiguration
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.views.ICV3ItemView
import com.instacart.client.main.ICAppRoute
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Quick search, adding to a placed order: the order's quick search opens from the order's page (from
 * order history) by its Add to order button; its search field leads to search entry, and the submitted term opens the
 * store's results page that the stand-in serves for it (and keeps as a recent search), where a
 * result's quick add goes into the order, and its card opens the item's page for the order, whose
 * add-to-order button adds through the add flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICQuickSearchScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() {
    if (::app.isInitialized) app.close() else ICAppStartTest.StartApplication.awaitAppThreads()
  }

  @Test fun theOrdersQuickSearchFindsItemsOfItsStore() {
    app = SignedInApp(postalCode = "94105") {
      store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE))
    }
    val order = app.backend.store.checkout(app.user, null, null)
    // The order's page, from order history, offers adding to it.
    app.routeTo(ICAppRoute.Orders)
    val history = { app.main.supportFragmentManager.findFragmentByTag("order history v4")?.view }
    assertTrue(SignedInApp.awaitTexts(history) { "Green Grocer" in it }.toString(), SignedInApp.click(history()!!, "Green Grocer"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    assertTrue(SignedInApp.awaitTexts(page) { "Add to order" in it }.toString(), SignedInApp.click(page()!!, "Add to order"))

    val quick = { app.main.supportFragmentManager.findFragmentByTag("quick search")?.view }
    val shown = SignedInApp.awaitTexts(quick) { "Search Green Grocer" in it }
    assertTrue(shown.toString(), "Search Green Grocer" in shown)

    assertTrue(SignedInApp.click(quick()!!, "Search Green Grocer"))
    val entry = { app.main.supportFragmentManager.findFragmentByTag("autosuggest")?.view }
    assertTrue(SignedInApp.await { entry()?.let { SignedInApp.edit(it) } != null })
    SignedInApp.edit(entry()!!)!!.apply { setText("apple") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

    val results = { app.main.supportFragmentManager.findFragmentByTag("browse_container/green-grocer/search/apple")?.view }
    val found = SignedInApp.awaitTexts(results) { "Results for \"apple\"" in it }
    assertTrue(found.toString(), "Results for \"apple\"" in found)
    assertEquals(listOf("apple"), app.user.recentSearches.toList())

    // The result's quick add puts the item in the placed order.
    val apples = { results()?.let(::cards)?.firstOrNull { "Gala Apples" in texts(it) } }
    assertTrue(app.awaitFrames { apples()?.renderView?.quickAddButton?.button?.isShown == true })
    // Its cart badge, empty until the item is added, takes no room: the card fits the window.
    apples()!!.let { assertTrue("${it.height} of ${it.rootView.height}", it.height <= it.rootView.height) }
    SignedInApp.reveal(apples()!!.renderView.quickAddButton.button)
    SignedInApp.press(apples()!!.renderView.quickAddButton.button)
    assertTrue(app.awaitFrames { order.lines.any { it.item.id == "1002" } })
    assertEquals(mapOf("1004" to 1, "1002" to 1), order.lines.associate { it.item.id to it.quantity.toInt() })

    // The card's + then adds one more there.
    val plus = { apples()?.findViewById<View>(R.id.ic__itemdetail_button_footerplus) }
    assertTrue(app.awaitFrames { plus()?.isShown == true })
    SignedInApp.reveal(plus()!!)
    SignedInApp.press(plus()!!)
    assertTrue(app.awaitFrames { order.lines.any { it.item.id == "1002" && it.quantity.toInt() == 2 } })

    // The card's name opens the item's page for the order, whose add-to-order button adds one more through the add flow.
    assertTrue(SignedInApp.click(apples()!!, "Gala Apples"))
    val item = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1002")?.view }
    val addToOrder = { item()?.findViewById<View>(R.id.ic__itemdetail_text_addtoexisting) }
    assertTrue(SignedInApp.await { addToOrder()?.isShown == true })
    SignedInApp.press(addToOrder()!!)
    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    // the button adds once the flow has loaded the item and the order
    val loaded = SignedInApp.awaitTexts(flow) { "Gala Apples" in it && "Add to order" in it }
    assertTrue(loaded.toString(), "Gala Apples" in loaded)
    SignedInApp.press(flow()!!.findViewById(R.id.ic__addtoorder_text_footerbutton))
    assertTrue(app.awaitFrames { order.lines.any { it.item.id == "1002" && it.quantity.toInt() == 3 } })
    assertTrue(app.backend.store.cartOf(app.user).items.isEmpty())
  }

  @Test fun itsItemsMayToggleTheirQuantityTypeOutsideAnOrderDeliveryCart() {
    // The rows may switch between each and weight, as elsewhere, except in the order delivery cart.
    val toggles = listOf(null, ICActiveCart.ORDER_DELIVERY).map { shoppingContext ->
      val config = ICLoggedInAppConfiguration(
        ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(currentUser = ICV3User(activeCart = ICActiveCart(shoppingContext = shoppingContext))),
        ICCurrentCountryInfo(ICCountry(), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
      )
      val allowed = ArrayList<Boolean>()
      val formula = ICQuickSearchModuleFormula(
        object : ICContainerGridColumnConfig {
          override val itemColumnCount = 2
          override val featuredItemColumnCount = 2
          override val stackedItemColumnCount = 2
        },
        object : ICItemGridSectionRowFactory {
          override fun createRows(input: ICInlineItemSectionFactory.Input, moduleId: String, header: Any?, rows: List<ICItemViewRow>, dataModel: ICHasDataModel?) = rows
        },
        object : ICItemRowFactory {
          override fun factory(configuration: ICItemRowConfiguration, allowFeaturedBadge: Boolean, onToggle: ((Boolean) -> Unit)?): (ICV3Item) -> ICItemViewRow {
            allowed += allowFeaturedBadge
            return { ICItemViewRow { Observable.never() } }
          }
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICGeneralRowFactory::class.java)) { _, _, _ -> null } as ICGeneralRowFactory,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICItemAddToOrderActionFactory::class.java)) { _, _, _ -> null } as ICItemAddToOrderActionFactory,
        ICItemContext.Cart
      )
      val container = ICComputedContainer(ICContainerParams(config, ICContainerKey("quick_search"), ICTrackingParams.EMPTY, null), ICContainer(), "")
      val module = ICComputedModule(container, ICModule("quick-search"), ICQuickSearch(ICQuickSearch.QuickSearchParams()))
      formula.toObservable(ICQuickSearchModuleFormula.Input(ICModuleInput(module) {}, {}, {}, {}, {})).blockingFirst()
      allowed.single()
    }
    assertEquals(listOf(true, false), toggles)
  }

  private fun cards(v: View): List<ICV3ItemView> =
    if (v is ICV3ItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } }.orEmpty()
}
