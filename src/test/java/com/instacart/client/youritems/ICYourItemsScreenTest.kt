package com.instacart.client.youritems

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Your items: after an order of bananas, the Your items tab of the signed-in main screen shows the
 * department of what was bought as its filter and the bought item with its price, from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICYourItemsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun boughtItemsShowUnderTheirDepartment() {
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal.ONE))
      store.checkout(user, null, null)
    }
    val root = { app.main.window.decorView }
    assertTrue(SignedInApp.click(root(), "Your items"))

    val shown = SignedInApp.awaitTexts(root) { "Bananas" in it && "$0.69" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Produce", "Bananas", "$0.69")))
  }
}
