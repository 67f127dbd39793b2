package com.instacart.client.globalhometabs

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The global home tabs, opened from the signed-in main screen by the home route: the tabs the
 * stand-in's navigation offers, the Orders tab first while the user has an active order (showing
 * that order and its notice), and the Deals tab's click opening the deals hub with the stand-in's departments and items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICGlobalHomeTabsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun tabsFromTheStandInOpenTheirPages() {
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      store.checkout(user, null, null)
    }
    app.routeTo(ICAppRoute.Home())
    val root = { app.main.window.decorView }
    // the order's notice (its status card) shows above it
    val orders = SignedInApp.awaitTexts(root) { texts -> texts.any { it.endsWith("$7.37") } && "Your order from Green Grocer is ordered" in texts }
    assertTrue(orders.toString(), orders.containsAll(listOf("Your order from Green Grocer is ordered", "Green Grocer", "Home", "Pickup", "Deals", "Orders", "Search")))

    assertTrue(SignedInApp.click(root(), "Deals"))
    // the hub's second store is below its first store's carousel: a finger drags the hub's list to it
    val deals = SignedInApp.awaitTexts(root) { ("Bananas" in it && "Corner Market" in it) || SignedInApp.list(app.main.supportFragmentManager.fragments.last().view!!)?.scrollBy(0, 50).let { false } }
    assertTrue(deals.toString(), deals.containsAll(listOf("Produce", "Snacks", "Green Grocer", "Bananas", "Corner Market")))
  }
}
