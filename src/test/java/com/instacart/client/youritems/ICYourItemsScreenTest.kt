package com.instacart.client.youritems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

  /** 40 items bought: scrolling to the end of the first page of 20 brings the next 20 with it, the 40th shown too. */
  @Test fun theNextPageBringsTwentyMoreItems() {
    app = SignedInApp(postalCode = "94105") { user ->
      val ids = (1..40).map { store.specialRequest(user, mapOf("name" to "Item $it")) }
      store.updateCart(user, store.cartOf(user).id, ids.associateWith { BigDecimal.ONE })
      store.checkout(user, null, null)
    }
    val root = { app.main.window.decorView }
    assertTrue(SignedInApp.click(root(), "Your items"))
    SignedInApp.awaitTexts(root) { "Item 1" in it }
    val list = generateSequence(SignedInApp.findText(root(), "Item 1")) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
    list.scrollBy(0, 100_000) // to the end of the first page, which asks for the next one
    // Jumps to the last card, without scrolling forward, so no further page is asked for.
    val shown = { list.scrollToPosition(list.adapter!!.itemCount - 1); SignedInApp.texts(list) }
    SignedInApp.await { "Item 40" in shown() }
    assertTrue(shown().toString(), "Item 40" in shown())
  }
}
