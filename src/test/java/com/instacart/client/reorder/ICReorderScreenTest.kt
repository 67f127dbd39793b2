package com.instacart.client.reorder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.formula.android.FormulaFragment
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
 * Reorder: the reorder modal (as the "show_reorder_modal" action opens it) shows the last order's
 * store, a picture of each of its items and their total; "Add all to cart" adds them to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICReorderScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun lastOrderIsAddedToTheCartInOneClick() {
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      store.checkout(user, null, null)
    }

    app.routeTo(ICAppRoute.Contract(ICReorderContract("next_gen/reorder_modal")))

    val fragment = { app.main.supportFragmentManager.findFragmentByTag("reorder modal") as FormulaFragment? }
    val modal = { fragment()?.view }
    val shown = SignedInApp.awaitTexts(modal) { "Your order from Green Grocer" in it }
    assertTrue(shown.toString(), "$4.87" in shown)
    val pictures = modal()!!.findViewById<RecyclerView>(R.id.ic__item_list)!!
    assertEquals(listOf("Bananas", "Whole Milk"), (0 until pictures.childCount).map { (pictures.getChildAt(it) as ImageView).contentDescription })

    assertTrue(SignedInApp.click(modal()!!, "Add all to cart"))
    assertTrue(SignedInApp.await { app.backend.store.cartOf(app.user).items.size == 2 })
    assertEquals(mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE), app.backend.store.cartOf(app.user).items.toMap())
  }
}
