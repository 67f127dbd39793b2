package com.instacart.client.receipt.orderchanges.chat

import android.widget.EditText
import android.widget.ImageButton
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.main.ICAppRoute
import com.instacart.client.orderchanges.chatprompt.ICChatPromptAdapterDelegate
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
 * Chatting with the shopper: the order's changes show the change the shopper proposed and a chat
 * row, which opens the chat; its log shows the shopper's change and message, and a message the
 * customer sends reaches the backend's chat of the order.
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

    app.routeTo(ICAppRoute.OrderChanges(orderId, ICObfuscatedDeliveryId(orderId), "Order Status", ICOrderChangesDestination.ORDER_CHANGES, false))
    val changes = { app.main.supportFragmentManager.findFragmentByTag("order changes v3")?.view }
    val listed = SignedInApp.awaitTexts(changes) { "Bananas is out of stock" in it }
    assertTrue(listed.toString(), listed.containsAll(listOf("Bananas is out of stock", "Approve", "Refund")))
    // The chat row follows the change, below the short test screen: the row is found by its place
    // in the list.
    val list = list(changes()!!)!!
    val chatRow = (list.adapter as ICSimpleDelegatingAdapter).items.indexOfFirst { it is ICChatPromptAdapterDelegate.RenderModel }
    assertTrue(chatRow > 0)
    list.scrollToPosition(chatRow)
    assertTrue(SignedInApp.await { list.findViewHolderForAdapterPosition(chatRow) != null })
    SignedInApp.press(list.findViewHolderForAdapterPosition(chatRow)!!.itemView)

    val chat = { app.main.supportFragmentManager.findFragmentByTag("ICChatKey")?.view }
    val shown = SignedInApp.awaitTexts(chat) { "Bananas are sold out, shall I refund them?" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas is out of stock", "Bananas are sold out, shall I refund them?")))

    // the footer: an info line, then the attach button, the message field and the send button
    val controls = chat()!!.findViewById<ICChatControlsView>(R.id.ic__orderchanges_view_footer)!!.getChildAt(1) as android.view.ViewGroup
    val input = controls.getChildAt(1) as EditText
    assertTrue(SignedInApp.await { input.isEnabled })
    input.setText("Yes please")
    SignedInApp.press(controls.getChildAt(2) as ImageButton)

    assertTrue(SignedInApp.await { app.backend.store.chatOf(orderId).size == 2 })
    assertEquals(listOf("customer", "Yes please"), app.backend.store.chatOf(orderId).last().let { listOf(it.source, it.body) })
  }

  private fun list(root: android.view.View): androidx.recyclerview.widget.RecyclerView? = when (root) {
    is androidx.recyclerview.widget.RecyclerView -> root
    is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { list(root.getChildAt(it)) }
    else -> null
  }
}
