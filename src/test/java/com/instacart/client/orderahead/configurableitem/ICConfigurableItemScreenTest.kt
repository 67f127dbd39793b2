package com.instacart.client.orderahead.configurableitem

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Configurable items: a made-to-order item's page, routed from the main screen as its container
 * action does, shows the choices that the stand-in's product asks for; the chosen option goes into
 * the cart with the item. A combo's page, at the path that the stand-in's combo modal hands out for
 * the combo's lead item, shows the combo and its items; its Continue closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICConfigurableItemScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test @Config(qualifiers = "w411dp-h891dp") fun theChosenOptionGoesIntoTheCartWithTheItem() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ConfigurableItemContainer("order_ahead/configurable_items/1006", ICTrackingParams.EMPTY))

    val page = { app.main.supportFragmentManager.findFragmentByTag("orderAhead")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Sliced" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Sourdough Bread", "$5.49", "Slicing", "Sliced")))

    assertTrue(SignedInApp.click(page()!!, "Sliced"))
    assertTrue(SignedInApp.click(page()!!, "Addtocart"))
    val cart = app.backend.store.cartOf(app.user)
    assertTrue(cart.items.toString(), SignedInApp.await { cart.configurations.isNotEmpty() })
    assertEquals(setOf("1006"), cart.items.keys)
    assertEquals(mapOf("1006" to mapOf("slicing" to "sliced")), cart.configurations)
  }

  @Test fun aCombosPageShowsTheCombo() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ConfigurableItemComboContainer("order_ahead/combos/1006"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("combo")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Continue" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Sourdough lunch combo", "2 items", "In this combo", "Continue")))
    // its Continue, below the list on the default screen, closes the combo
    assertTrue(SignedInApp.click(page()!!, "Continue"))
    assertTrue(SignedInApp.await { page() == null })
  }
}
