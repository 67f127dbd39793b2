package com.instacart.client.itemdetail.container

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy item page: a signed-in user's main screen, routed to an item by its id, opens the
 * item detail flow, which loads the item's container and shows its name and price; its add button
 * puts one in the cart that the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICItemDetailFlowTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test
  fun anItemIdOpensTheItemPageAndItsButtonAddsItToTheCart() {
    app = SignedInApp(postalCode = "94105")
    app.routeTo(ICAppRoute.ItemById("1002"))

    // Only the item page's own views: the store beneath lists the same item.
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1002")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Gala Apples" in it && "$4.99" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Gala Apples", "3 lb bag", "$4.99")))

    assertTrue(SignedInApp.click(page()!!, "Addtocart"))
    val cart = { app.backend.store.cartOf(app.user).items }
    assertTrue(cart().toString(), SignedInApp.await { cart().isNotEmpty() })
    assertEquals(setOf("1002"), cart().keys)
    assertEquals(0, cart().getValue("1002").compareTo(BigDecimal.ONE))
  }
}
