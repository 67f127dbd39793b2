package com.instacart.client.receipt.orderdelivery

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICApplication
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.main.ICAppRoute
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn

/**
 * The legacy order status: a signed-in user's main screen, routed to a placed order, opens the
 * order delivery screen, which loads the order and shows that it was received, the store it
 * comes from and its items' pictures; routed on to the delivery's items, it lists what was ordered with its price and quantity,
 * and a tap on an item opens its dialog.
 * A delivered order's "View details" shows its items as found.
 * The delivery time confirmation closes on its cancel button, and an OK tap right after it confirms nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderDeliveryFragmentTest {
  private val backend = BackendStandIn()

  @After
  fun stop() {
    ICAppStartTest.StartApplication.awaitAppThreads()
    backend.close()
  }

  @Test
  fun aPlacedOrderShowsItsStatusAndItems() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    val baseUrl = backend.start()
    val token = backend.store.signUp("ada@example.com", "password1", "Ada", "94105")
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1003" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1001" to BigDecimal("3")))
    val delivered = backend.store.checkout(user, null, null).apply { status = "delivered" }
    ICConfiguration(app, "configuration").apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
      accessToken = token
    }
    app.rebuildAppComponent()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ICMainActivity::class.java)
    val main = Robolectric.buildActivity(ICMainActivity::class.java, intent).setup().get()
    awaitTexts({ main.window.decorView }) { "Store" in it }

    main.router.routeTo(ICAppRoute.Order(order.id, isMulti = false, isPickup = false))

    val page = { main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    val status = awaitTexts(page) { "Order received" in it }
    assertTrue(status.toString(), status.containsAll(listOf("Order received", "Single delivery: Green Grocer")))
    val thumbs = page()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.instacart.client.starmarket.R.id.ic__receipt_view_orderitems)
    // the items row shows each item's picture side by side, with no "N+" tile
    assertEquals(listOf(true, true), (0 until thumbs.childCount).map { thumbs.getChildAt(it).let { c -> c.width > 0 && c.right <= thumbs.width } })
    assertEquals(emptyList<String>(), texts(thumbs))

    main.router.routeTo(ICAppRoute.OrderDeliveryItems(order.id, deliveryId = order.id))
    val items = { main.supportFragmentManager.findFragmentByTag("order items fragment")?.view }
    val listed = awaitTexts(items) { "Bananas" in it }
    // each row: name, price, quantity ordered, size; then the footer's button
    assertEquals(listOf("Bananas", "$1.38", "2", "1 lb", "Baby Carrots", "$1.79", "1", "16 oz", "Add items"), listed.dropWhile { it != "Bananas" })
    // tapping an item of an order not yet delivered opens its dialog, where it can be changed
    var row: View? = findText(items()!!, "Bananas")
    while (row != null && !row.isClickable) row = row.parent as? View
    SignedInApp.press(row!!)
    val dialog = { main.supportFragmentManager.findFragmentByTag("order item dialog fragment") as? DialogFragment }
    val item = awaitTexts({ dialog()?.view }) { "Ordered" in it }
    // its name, price, the quantity ordered and the footer's button
    assertEquals(listOf("Bananas", "$0.69", "2", "Ordered"), item)
    dialog()!!.dismiss()

    // a delivered order's items are seen through "View details", in the order's changes
    repeat(2) { main.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
    main.router.routeTo(ICAppRoute.Order(delivered.id, isMulti = false, isPickup = false))
    awaitTexts(page) { "View details" in it }
    var v: View? = findText(page()!!, "View details")
    while (v != null && !v.isClickable) v = v.parent as? View
    SignedInApp.press(v!!)
    val changes = { main.supportFragmentManager.findFragmentByTag("order changes v3")?.view }
    val found = awaitTexts(changes) { "Bananas" in it }
    assertEquals(listOf("Found items", "3", "Found", "Bananas", "1 lb", "$2.07"), found.dropWhile { it != "Found items" })
  }

  @Test
  fun cancelClosesTheDeliveryTimeConfirmation() = SignedInApp().use { app ->
    val fragments = app.main.supportFragmentManager
    val dialog = showConfirmation(fragments)

    SignedInApp.press(dialog()!!.findViewById<View>(R.id.ic__core_button_cancel))
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(null, dialog())
    assertEquals(null, fragments.findFragmentByTag("delivery time confirmation dialog"))
  }

  @Test
  fun okTappedRightAfterCancelConfirmsNothing() = SignedInApp().use { app ->
    val fragments = app.main.supportFragmentManager
    val dialog = showConfirmation(fragments)
    val ok = dialog()!!.findViewById<View>(R.id.ic__core_button_ok)

    // The OK tap lands before the cancelled dialog is gone: the ids are cleared, so nothing is confirmed.
    dialog()!!.findViewById<View>(R.id.ic__core_button_cancel).performClick()
    ok.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(null, fragments.findFragmentByTag("delivery time confirmation dialog"))
  }

  /** Shows the delivery time confirmation of order 1 and waits for its window; gives the dialog while it shows. */
  private fun showConfirmation(fragments: FragmentManager): () -> Dialog? {
    ICDeliveryTimeConfirmationDialog().apply {
      setArgument("order id", "1")
      setArgument("delivery id", "1")
      setArgument("delivery option", ICDeliveryOption(summary = "Today 2pm-4pm"))
      setArgument("warehouse", "Green Grocer")
    }.show(fragments, "delivery time confirmation dialog")
    val dialog = { (fragments.findFragmentByTag("delivery time confirmation dialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
    awaitTexts({ dialog()?.window?.decorView }) { "Today 2pm-4pm" in it }
    return dialog
  }

  private fun awaitTexts(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    var shown = emptyList<String>()
    repeat(150) {
      shadowOf(Looper.getMainLooper()).idle()
      shown = root()?.let { texts(it) }.orEmpty()
      if (done(shown)) return shown
      Thread.sleep(100)
    }
    return shown
  }

  private fun findText(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text?.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
