package com.instacart.client.receipt.cancelation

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
import org.robolectric.shadows.ShadowDialog

/**
 * Cancelling an order: the order page's "Manageorder" sheet's "Cancel this order" opens the
 * cancellation survey, which shows the reasons; "Cancel order" cancels the order at the backend and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCancelationSurveyScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun cancelOrderCancelsItAtTheBackend() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).id
    }

    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val page = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    SignedInApp.awaitTexts(page) { "Manageorder" in it }
    assertTrue(SignedInApp.click(page()!!, "Manageorder"))
    val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
    SignedInApp.awaitTexts(sheet) { "Cancel this order" in it }
    assertTrue(SignedInApp.click(sheet()!!, "Cancel this order"))

    val survey = { app.main.supportFragmentManager.findFragmentByTag("cancelation survey")?.view }
    val shown = SignedInApp.awaitTexts(survey) { "Cancel order" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Why are you cancelling?", "I ordered by mistake", "Keep order", "Cancel order")))
    assertTrue(SignedInApp.click(survey()!!, "Cancel order"))

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.status == "canceled" })
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("cancelation survey") == null })
    assertEquals("canceled", app.backend.store.order(app.user, orderId)!!.status)
  }
}
