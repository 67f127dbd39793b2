package com.instacart.client.receipt.rate

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Changing the tip of a delivered order: the change tip route starts the rating activity on its
 * tip step, which shows the tip choices the backend gives for the order; a raised tip is saved at
 * the backend on "Next", which goes on to the order's rating; a lowered one asks why first and is
 * saved with the reason given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICChangeTipScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun raisedTipIsSaved() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.ChangeTip(orderId = orderId, sourceType = "order_status"))
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, shadowOf(app.main).nextStartedActivity).setup().get()

    val root = { rate.window.decorView }
    val texts = SignedInApp.awaitTexts(root) { "Next" in it && "20%" in it }
    assertTrue(texts.toString(), texts.containsAll(listOf("Tip for Green Grocer", "10%", "15%", "20%", "Next")))
    assertTrue(SignedInApp.click(root(), "20%"))
    assertTrue(SignedInApp.click(root(), "Next"))

    val order = { app.backend.store.order(app.user, orderId)!! }
    assertTrue(SignedInApp.await { order().tip.signum() > 0 })
    assertEquals(order().subtotal.multiply(BigDecimal("0.20")).setScale(2, java.math.RoundingMode.HALF_UP), order().tip)
    assertTrue(SignedInApp.await { (rate as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("order rating")?.view?.isShown == true })
  }

  @Test fun loweredTipIsSavedWithItsReason() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null, tip = BigDecimal("2.00")).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.ChangeTip(orderId = orderId, sourceType = "order_status"))
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, shadowOf(app.main).nextStartedActivity).setup().get()
    val root = { rate.window.decorView }
    SignedInApp.awaitTexts(root) { "Next" in it && "10%" in it }
    assertTrue(SignedInApp.click(root(), "10%"))
    assertTrue(SignedInApp.click(root(), "Next"))

    val asked = SignedInApp.awaitTexts(root) { "Why are you lowering the tip?" in it }
    assertTrue(asked.toString(), asked.containsAll(listOf("Items were missing", "Delivery was late", "Save tip")))
    assertEquals(BigDecimal("2.00"), app.backend.store.order(app.user, orderId)!!.tip)
    SignedInApp.click(root(), "Delivery was late") // a radio button: checked, though it has no click listener
    assertTrue(SignedInApp.click(root(), "Save tip"))

    val order = { app.backend.store.order(app.user, orderId)!! }
    assertTrue(SignedInApp.await { order().tipReason != null })
    assertEquals(listOf(order().subtotal.multiply(BigDecimal("0.10")).setScale(2, java.math.RoundingMode.HALF_UP), "late"), listOf(order().tip, order().tipReason))
  }
}
