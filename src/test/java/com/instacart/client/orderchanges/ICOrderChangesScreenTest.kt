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
import org.robolectric.shadows.ShadowToast

/**
 * Order changes: the order changes route (as the order screen takes it) shows the change the
 * shopper proposed for a line; approving it sends the answer to the backend, and the answered change
 * offers nothing more; an answer to a change answered elsewhere is refused with the backend's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderChangesScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aProposedChangeIsApproved() {
    var orderId = ""
    var changeId = ""
    var other = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
      changeId = store.proposeItemChange(orderId, "$orderId-0")
      other = store.proposeItemChange(orderId, "$orderId-1")
    }

    app.routeTo(ICAppRoute.OrderChanges(orderId, ICObfuscatedDeliveryId(orderId), "Order Status", ICOrderChangesDestination.ORDER_CHANGES, false))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("order changes v3")?.view }
    val shown = SignedInApp.awaitTexts(screen) { "Whole Milk is out of stock" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas is out of stock", "Approve", "Refund")))
    assertTrue(SignedInApp.click(screen()!!, "Approve"))

    assertTrue(SignedInApp.await { app.backend.store.itemChange(changeId)!!.answer != null })
    assertEquals("approve", app.backend.store.itemChange(changeId)!!.answer)
    // the open screen fetches the changes again and shows the answer
    // and no longer offers a refund for it: only the milk change's is left
    SignedInApp.awaitTexts(screen) { "You approved this change" in it }.let { assertTrue(it.toString(), "You approved this change" in it && it.count { t -> t == "Refund" } == 1) }
    // the milk change is answered elsewhere: a refund asked here is refused with the backend's words
    app.backend.store.respondToItemChange(app.user, other, orderId, "approve")
    assertTrue(SignedInApp.click(screen()!!, "Refund"))
    assertTrue(SignedInApp.await { ShadowToast.getTextOfLatestToast() == "You already answered this change" })

    // once the order is on its way, its changes offer no answer (the stand-in would refuse it)
    app.backend.store.order(app.user, orderId)!!.status = "delivering"
    app.backend.store.proposeItemChange(orderId, "$orderId-0")
    app.main.onBackPressedDispatcher.onBackPressed()
    app.routeTo(ICAppRoute.OrderChanges(orderId, ICObfuscatedDeliveryId(orderId), "Order Status", ICOrderChangesDestination.ORDER_CHANGES, false))
    SignedInApp.awaitTexts(screen) { it.count { t -> t == "Bananas is out of stock" } == 2 }
      .let { assertTrue(it.toString(), it.count { t -> t == "Bananas is out of stock" } == 2 && "Approve" !in it && "Refund" !in it) }
  }
}
