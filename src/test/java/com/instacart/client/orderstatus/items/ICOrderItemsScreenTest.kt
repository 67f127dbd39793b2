package com.instacart.client.orderstatus.items

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.main.ICAppRoute
import com.instacart.client.orderstatus.items.item.ICOrderItemSpec
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemSpecFactory.QtyAndName
import com.instacart.client.orderstatus.items.section.ICOrderItemSectionSpec
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.internal.ValueText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order items: on the V4 order status screen, a click on the items preview opens the order's
 * items screen, which lists each item of the placed order, and once it is shopped, each as found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderItemsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun itemsPreviewOpensTheOrderItems() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      user.attributes += "checkout_android_order_status_v4"
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
    }
    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val decor = { app.main.window.decorView }
    val preview = SignedInApp.awaitTexts(decor) { texts -> texts.any { it.endsWith("items count: 2") } }.first { it.endsWith("items count: 2") }

    assertTrue(SignedInApp.click(decor(), preview))

    val list = { app.main.supportFragmentManager.findFragmentByTag("order status - items")?.view?.findViewById<RecyclerView>(R.id.list) }
    val rows = { (list()?.adapter as? ICSimpleDelegatingAdapter)?.items.orEmpty().filterIsInstance<ICOrderItemSpec>() }
    SignedInApp.await { rows().isNotEmpty() }
    // each row shows its line as ordered: quantity, name and price
    assertEquals(listOf(QtyAndName("2", "Bananas") to "$1.38", QtyAndName("1", "Whole Milk") to "$3.49"),
      rows().map { it.name to (it.price.current as ValueText).value })

    // once shopped (on its way), the same order's items are listed as found
    app.backend.store.order(app.user, orderId)!!.status = "delivering"
    app.main.onBackPressedDispatcher.onBackPressed()
    assertTrue(SignedInApp.await { list() == null })
    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val shopped = SignedInApp.awaitTexts(decor) { texts -> texts.any { it.endsWith("items count: 2") } }.first { it.endsWith("items count: 2") }
    assertTrue(SignedInApp.click(decor(), shopped))
    SignedInApp.await { rows().isNotEmpty() }
    assertEquals(listOf(QtyAndName("2", "Bananas") to "$1.38", QtyAndName("1", "Whole Milk") to "$3.49"),
      rows().map { it.name to (it.price.current as ValueText).value })
    // under the found section's header
    assertEquals(listOf("found"), (list()?.adapter as ICSimpleDelegatingAdapter).items.filterIsInstance<ICOrderItemSectionSpec>().map { it.key })
  }
}
