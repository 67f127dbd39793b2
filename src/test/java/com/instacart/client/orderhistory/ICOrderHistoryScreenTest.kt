package com.instacart.client.orderhistory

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
 * Order history: the main screen's orders route lists the user's placed orders, latest first, each
 * row with its store and total; a click on a row opens that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderHistoryScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun listsThePlacedOrdersAndOpensOne() {
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      store.checkout(user, null, null)
      store.updateCart(user, store.cartOf(user).id, mapOf("1002" to BigDecimal.ONE))
      store.checkout(user, null, null)
    }

    app.routeTo(ICAppRoute.Orders)

    val history = { app.main.supportFragmentManager.findFragmentByTag("order history v4")?.view }
    val rows = SignedInApp.awaitTexts(history) { texts -> texts.count { it.endsWith("$10.86") } == 1 }
      .filter { "$" in it }
    assertEquals(2, rows.size)
    assertTrue(rows.toString(), rows[0].endsWith("$10.98") && rows[1].endsWith("$10.86"))

    assertTrue(SignedInApp.click(history()!!, rows[0]))
    val order = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    val shown = SignedInApp.awaitTexts(order) { "Items: 1" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Order received", "Items: 1")))
  }
}
