package com.instacart.client.finishmycart

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The finish-my-cart modal before checkout: going to checkout from the cart drawer, the stand-in's
 * checkout page opens the modal with the cart's count and the store's suggestions header, and its
 * button closes it back to checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class, qualifiers = "w411dp-h891dp")
class ICFinishMyCartScreenTest {
  private val app = SignedInApp(postalCode = "94105") { user ->
    user.attributes += "checkout_finish_my_cart"
    store.updateCart(user, store.cartOf(user).id, mapOf("1002" to BigDecimal.ONE, "1005" to BigDecimal(2)))
  }

  @After fun stop() = app.close()

  private fun shown(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    app.awaitFrames { root()?.let { done(texts(it)) } == true }
    return root()?.let { texts(it) }.orEmpty()
  }

  @Test fun checkoutOpensTheModalAndItsButtonContinuesToCheckout() {
    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    shown(drawer) { "Go to checkout" in it }
    // a finger presses in the drawer once it has slid in, and below it once it has slid away
    val layout = app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer)
    assertTrue(app.awaitFrames { layout.isDrawerOpen(GravityCompat.END) })
    click(drawer()!!, "Go to checkout")
    assertTrue(app.awaitFrames { !layout.isDrawerVisible(GravityCompat.END) })

    val modal = { app.main.supportFragmentManager.findFragmentByTag("finish my cart")?.view }
    val suggested = shown(modal) { "Continue to checkout" in it }
    assertTrue(suggested.toString(), suggested.containsAll(listOf("Anything else?", "2 items in your cart", "Popular at Green Grocer", "Continue to checkout")))

    click(modal()!!, "Continue to checkout")
    assertTrue(app.awaitFrames { app.main.supportFragmentManager.findFragmentByTag("finish my cart") == null })
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    val page = shown(checkout) { "Place order" in it }
    assertTrue(page.toString(), page.containsAll(listOf("Items subtotal", "Place order")))
  }
}
