package com.instacart.client.receipt.orderdelivery

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order screen, routed to an order the backend doesn't know, shows its error state with a retry button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderDeliveryErrorTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun anUnknownOrderShowsTheError() {
    app = SignedInApp(postalCode = "94105")

    app.routeTo(ICAppRoute.Order("99999", isMulti = false, isPickup = false))

    val order = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    val generic = app.main.getString(R.string.il__text_generic_error)
    val shown = SignedInApp.awaitTexts(order) { generic in it }
    assertTrue(shown.toString(), generic in shown)
    assertTrue(order()!!.findViewById<android.view.View>(R.id.ic__core_button_retry)!!.isShown)
    assertEquals(android.view.View.GONE, order()!!.findViewById<android.view.View>(R.id.ic__order_view)!!.visibility)
  }
}
