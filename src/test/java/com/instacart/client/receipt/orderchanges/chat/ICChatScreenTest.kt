package com.instacart.client.receipt.orderchanges.chat

import android.widget.EditText
import android.widget.ImageButton
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.main.ICAppRoute
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Chatting with the shopper: the order changes route to the chat opens the order's changes with the
 * chat on them, whose log shows the shopper's proposed change and message; a message the customer
 * sends reaches the backend's chat of the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICChatScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun messageReachesTheShopper() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
      store.proposeItemChange(orderId, "$orderId-0")
      store.chat(orderId, "shopper", "Bananas are sold out, shall I refund them?")
    }

    app.routeTo(ICAppRoute.OrderChanges(orderId, ICObfuscatedDeliveryId(orderId), "Order Status", ICOrderChangesDestination.CHAT, false))

    val chat = { app.main.supportFragmentManager.findFragmentByTag("ICChatKey")?.view }
    val shown = SignedInApp.awaitTexts(chat) { "Bananas are sold out, shall I refund them?" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas is out of stock", "Bananas are sold out, shall I refund them?")))

    // the footer: an info line, then the attach button, the message field and the send button
    val controls = chat()!!.findViewById<ICChatControlsView>(R.id.ic__orderchanges_view_footer)!!.getChildAt(1) as android.view.ViewGroup
    val input = controls.getChildAt(1) as EditText
    assertTrue(SignedInApp.await { input.isEnabled })
    input.setText("Yes please")
    (controls.getChildAt(2) as ImageButton).performClick()

    assertTrue(SignedInApp.await { app.backend.store.chatOf(orderId).size == 2 })
    assertEquals(listOf("customer", "Yes please"), app.backend.store.chatOf(orderId).last().let { listOf(it.source, it.body) })
  }
}
