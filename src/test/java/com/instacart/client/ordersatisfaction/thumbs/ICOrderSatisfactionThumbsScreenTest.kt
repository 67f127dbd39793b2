package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.view.CheckableImageView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Order satisfaction: the new rating flow of a delivered order opens the thumbs screen; a thumbs-up
 * is recorded at the backend and leads on to the highlights screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderSatisfactionThumbsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun thumbsUpIsRecorded() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.RateOrder(orderId, "order_status", newFlow = true))

    val tag = "ICOrderSatisfactionThumbsKey - null|$orderId"
    val thumbUp = { app.main.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<CheckableImageView>(R.id.thumb_up)?.takeIf { it.isShown } }
    assertTrue(SignedInApp.await { thumbUp() != null })
    // the thumb shows its art, so it has a size a user can see and tap
    assertTrue(SignedInApp.await { (thumbUp()?.width ?: 0) > 0 && (thumbUp()?.height ?: 0) > 0 })
    thumbUp()!!.performClick()

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.rating != null })
    assertEquals("upDown" to "up", app.backend.store.order(app.user, orderId)!!.rating)
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("ICOrderSatisfactionHighlightsKey - $orderId")?.isVisible == true })
  }
}
