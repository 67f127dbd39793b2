package com.instacart.client.trackdelivery

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.formula.android.FormulaFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Track delivery: the main screen's track route opens the map of an order on its way, with the
 * delivery address and the shopper where their device last reported (the map itself needs Play
 * services, which Robolectric lacks: the markers the screen hands it are read).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICTrackDeliveryScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun orderOnItsWayShowsAddressAndShopper() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1003" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).apply { status = "delivering"; shopperAt = 37.78 to -122.41 }.id
    }

    app.routeTo(ICAppRoute.TrackDelivery(orderId))

    val model = { (app.main.supportFragmentManager.findFragmentByTag("track-delivery-screen") as FormulaFragment?)?.currentState() as ICTrackDeliveryFormula.ICTrackDeliveryRenderModel? }
    // the shopper's location is polled every 3 s
    assertTrue(SignedInApp.await(20_000) { model()?.let { it.footer != null && it.shopperLocations.isNotEmpty() } == true })
    assertEquals("500 Market Street, Suite 2", model()!!.addressLocation!!.title)
    assertEquals(listOf("shopper-$orderId"), model()!!.shopperLocations.map { it.id })
    assertEquals(37.78, model()!!.shopperLocations.single().latLon!!.latitude, 1e-9)
    assertEquals(true, model()!!.footer!!.isRight())
  }
}
