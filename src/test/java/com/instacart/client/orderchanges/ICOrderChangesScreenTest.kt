package com.instacart.client.orderchanges

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.main.ICAppRoute
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order changes: the order changes route (as the order screen takes it) shows the change the
 * shopper proposed for a line; approving it sends the answer to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderChangesScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aProposedChangeIsApproved() {
    var orderId = ""
    var changeId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
      changeId = store.proposeItemChange(orderId, "$orderId-0")
    }

    app.routeTo(ICAppRoute.OrderChanges(orderId, ICObfuscatedDeliveryId(orderId), "Order Status", ICOrderChangesDestination.ORDER_CHANGES, false))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("order changes v3")?.view }
    val shown = SignedInApp.awaitTexts(screen) { "Approve" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas is out of stock", "Approve", "Refund")))
    assertTrue(SignedInApp.click(screen()!!, "Approve"))

    assertTrue(SignedInApp.await { app.backend.store.itemChange(changeId)!!.answer != null })
    assertEquals("approve", app.backend.store.itemChange(changeId)!!.answer)
    // the open screen fetches the changes again and shows the answer
    SignedInApp.awaitTexts(screen) { "You approved this change" in it }.let { assertTrue(it.toString(), "You approved this change" in it) }
  }
}
