package com.instacart.client.cart

import android.os.Looper
import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.findText
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Cart and checkout from the signed-in main screen: two items added from their item pages, the
 * cart drawer lists them with their quantities and the checkout button, a quantity raised in the
 * drawer, checkout opened from its button with the address, delivery time and totals, another
 * delivery window chosen, the order placed and its success page shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCartCheckoutTest {
  private val app = SignedInApp(postalCode = "94105")
  @After fun stop() = app.close()

  private fun shown(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    app.awaitFrames { root()?.let { done(texts(it)) } == true }
    return root()?.let { texts(it) }.orEmpty()
  }

  private fun addFromItemPage(id: String) {
    app.routeTo(ICAppRoute.ItemById(id))
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / $id")?.view }
    assertTrue(app.awaitFrames { page()?.let { findText(it, "Addtocart") } != null })
    click(page()!!, "Addtocart")
    assertTrue(app.awaitFrames { app.user.cart?.items?.containsKey(id) == true })
  }

  @Test fun itemsAddedFromTheirPagesAreOrderedThroughCartAndCheckout() {
    addFromItemPage("1001")
    addFromItemPage("1006")

    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    val cart = shown(drawer) { "Sourdough Bread" in it && "Go to checkout" in it }
    assertTrue(cart.toString(), cart.containsAll(listOf("Green Grocer", "Bananas", "$0.69", "Sourdough Bread", "$5.49", "Go to checkout", "$6.18")))

    val bananas = findText(drawer()!!, "Bananas")!!.parent as View
    bananas.findViewById<View>(R.id.ic__cart_view_quantity_touch_area)!!.performClick()
    assertTrue(app.awaitFrames { bananas.findViewById<View>(R.id.ic__cart_view_quantity_picker)!!.isShown })
    bananas.findViewById<View>(R.id.ic__itemdetail_button_footerplus)!!.performClick()
    val raised = shown(drawer) { "$1.38" in it && "$6.87" in it }
    assertTrue(raised.toString(), raised.containsAll(listOf("Bananas", "2", "$1.38", "$6.87")))
    assertEquals(mapOf("1001" to 2, "1006" to 1), app.user.cart!!.items.mapValues { it.value.toInt() })

    click(drawer()!!, "Go to checkout")
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    val windows = app.backend.store.windows("1")
    val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(ZoneOffset.UTC)
    val (first, second) = windows.take(2).map { "${time.format(it.startsAt)} - ${time.format(it.endsAt)}" }
    val page = shown(checkout) { "Place order" in it }
    assertTrue(page.toString(), page.any { it.startsWith(app.user.addresses.first().streetAddress) })
    assertTrue(page.toString(), page.containsAll(listOf(first, "Items subtotal", "$6.87", "Total", "Place order")))

    click(checkout()!!, first)
    assertTrue(shown(checkout) { second in it }.toString(), findText(checkout()!!, second) != null)
    click(checkout()!!, second)
    shown(checkout) { first !in it }
    click(checkout()!!, "Place order")

    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    val placed = shown(success) { "View order" in it }
    assertTrue(placed.toString(), placed.containsAll(listOf("Order placed", "View order")))
    val order = app.backend.store.ordersOf(app.user).single()
    assertEquals(listOf("Bananas" to 2, "Sourdough Bread" to 1), order.lines.map { it.item.name to it.quantity.toInt() })
    assertEquals(windows[1].id, order.window.id)
    assertEquals(emptyMap<String, Any>(), app.user.cart!!.items)
  }
}
