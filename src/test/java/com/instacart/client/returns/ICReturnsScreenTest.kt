package com.instacart.client.returns

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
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
 * Returns: for a delivered order (returns v4 on for the user), the start-return route lists the
 * order's items; the customer picks one, gives the reason and submits; the backend has the return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICReturnsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun deliveredItemIsReturnedWithItsReason() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      user.attributes += "returns_v4_enabled"
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.StartReturn(orderId))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("returns - $orderId")?.view }
    val items = SignedInApp.awaitTexts(screen) { "Whole Milk" in it }
    assertTrue(items.toString(), items.containsAll(listOf("Bananas", "Whole Milk")))
    assertTrue(SignedInApp.click(screen()!!, "Bananas"))
    val decor = { app.main.window.decorView }
    SignedInApp.awaitTexts(decor) { "Poor quality" in it }
    assertTrue(SignedInApp.click(decor(), "Poor quality"))
    // the reasons sheet's footer saves the reason; its up button closes the sheet
    clickLast(decor()) { it is TextView && it.text.toString() == "Button text" && it.isShown && (it.parent as View).isEnabled }
    SignedInApp.awaitTexts(screen) { "Reason selected text" in it }
    clickLast(decor()) { it is ImageButton && it.isShown }
    SignedInApp.awaitTexts(decor) { "Poor quality" !in it }
    assertTrue(SignedInApp.click(screen()!!, "Button text"))
    val details = SignedInApp.awaitTexts(decor) { "Submit return" in it }
    assertTrue(details.toString(), details.containsAll(listOf("Bananas", "Poor quality", "Submit return")))
    assertTrue(SignedInApp.click(decor(), "Submit return"))

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.returns.isNotEmpty() })
    assertEquals(mapOf("$orderId-0" to (2.0 to "quality")), app.backend.store.order(app.user, orderId)!!.returns.toMap())
    assertTrue(SignedInApp.awaitTexts(decor) { "Confirmation" in it }.contains("Confirmation"))
  }

  private fun clickLast(root: View, match: (View) -> Boolean) {
    var v: View? = views(root, match).last()
    while (v != null && !v.isClickable) v = v.parent as? View
    SignedInApp.press(v!!)
  }

  private fun views(root: View, match: (View) -> Boolean): List<View> =
    listOfNotNull(root.takeIf(match)) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList())
}
