package com.instacart.client.pickupstatus

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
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
 * Pickup status and check-in: routed from the signed-in main screen to a placed order's pickup
 * status, the screen shows the stand-in's instructions and the store, and "I'm here" tells the
 * store that the customer arrived; the screen then shows that the customer checked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPickupStatusScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun checkInFromThePickupStatus() {
    var orderId = ""
    val app = SignedInApp { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).id
    }.also { app = it }

    app.routeTo(ICAppRoute.PickupStatus("next_gen/pickup/status/$orderId"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("pickup status")?.view }
    val shown = SignedInApp.awaitTexts(page) { "I'm here" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Your order is ready for pickup", "Green Grocer Mission Bay", "I'm here")))

    assertTrue(SignedInApp.click(page()!!, "I'm here"))
    assertTrue(app.user.pickupCheckIns.toString(), SignedInApp.await { orderId in app.user.pickupCheckIns })
    // The open screen shows the status again, now checked in.
    val after = SignedInApp.awaitTexts(page) { "You're checked in" in it }
    assertTrue(after.toString(), "You're checked in" in after && "I'm here" !in after)

    // An unknown order shows the error with its retry.
    app.routeTo(ICAppRoute.PickupStatus("next_gen/pickup/status/ord-404"))
    assertTrue(SignedInApp.await { page()?.findViewById<View>(R.id.ic__core_button_retry)?.isShown == true })
  }
}
