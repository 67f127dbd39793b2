package com.instacart.client.receipt.rate

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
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
 * Rating a delivered order: the order screen's rate button starts the rating activity, which shows
 * the backend's rating page; the stars chosen are saved at the backend and "Done" closes it. After a
 * thumbs-down (the new rating flow), missing items are reported: the topic, the items chosen, Continue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICRateOrderScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  /** The rating activity started by the order screen's rate button, and its rating page. */
  private fun openRating(orderId: String): Pair<ICRateActivity, () -> View?> {
    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val order = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    SignedInApp.awaitTexts(order) { "Rateorder" in it }
    assertTrue(SignedInApp.click(order()!!, "Rateorder"))
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, shadowOf(app.main).nextStartedActivity).setup().get()
    return rate to { (rate as FragmentActivity).supportFragmentManager.findFragmentByTag("order rating")?.view }
  }

  /**
   * A delivered order whose bananas were replaced (apples chosen for them): its rating opens on the replacements step,
   * the thumb up given to the pair goes out with the step's request on Next and is kept; the stars step follows.
   */
  @Test fun replacementThumbsGoOutWithTheirStep() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      val placed = store.checkout(user, null, null)
      orderId = placed.id
      val line = "${placed.id}-${placed.lines.indexOfFirst { it.item.id == "1001" }}"
      store.chooseReplacement(user, "order-${placed.id}", line, "users_choice", "1002", null)
      placed.status = "delivered"
    }
    val (_, page) = openRating(orderId)
    val thumbUp = { page()?.findViewById<View>(R.id.ic__replacement_item_thumb_up)?.takeIf { it.isShown && it.height > 0 } }
    assertTrue(app.awaitFrames { thumbUp() != null })
    val shown = SignedInApp.texts(page()!!)
    assertTrue(shown.toString(), shown.containsAll(listOf("How were your replacements?", "Bananas", "Gala Apples", "Next")))
    SignedInApp.press(thumbUp()!!)
    assertTrue(SignedInApp.click(page()!!, "Next"))

    val order = app.backend.store.order(app.user, orderId)!!
    assertTrue(SignedInApp.await { order.replacementRatings.isNotEmpty() })
    assertEquals(mapOf("$orderId-${order.lines.indexOfFirst { it.item.id == "1001" }}" to 1), order.replacementRatings)
    assertTrue(app.awaitFrames { page()?.findViewById<View>(R.id.ic_rate_step_rate_4)?.isShown == true })
  }

  @Test fun starsChosenAreSaved() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    val (rate, page) = openRating(orderId)
    // The rating row lays out at the list's height, so frames must run; a star shows once its image arrives.
    val star4 = { page()?.findViewById<android.widget.ImageView>(R.id.ic_rate_step_rate_4)?.takeIf { it.isShown && it.isLaidOut && it.drawable != null && it.height > 0 } }
    assertTrue(app.awaitFrames { star4() != null })
    assertEquals("Option content description: 4 stars 5 stars", star4()!!.contentDescription)
    val shown = SignedInApp.texts(page()!!)
    assertTrue(shown.toString(), shown.containsAll(listOf("Rate your order", "Done")))
    SignedInApp.press(star4()!!)

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.rating != null })
    assertEquals("stars5" to "stars4", app.backend.store.order(app.user, orderId)!!.rating)
    assertTrue(SignedInApp.click(page()!!, "Done"))
    assertTrue(SignedInApp.await { rate.isFinishing })
  }

  @Test fun missingItemsAreReportedAfterAThumbsDown() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      user.attributes += "new_order_issues_enabled"
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }
    app.routeTo(ICAppRoute.RateOrder(orderId, "order_status", newFlow = true))
    val thumbs = { app.main.supportFragmentManager.findFragmentByTag("ICOrderSatisfactionThumbsKey - null|$orderId")?.view?.findViewById<View>(R.id.thumb_down) }
    assertTrue(SignedInApp.await { thumbs()?.isShown == true })
    SignedInApp.press(thumbs()!!)
    var started: android.content.Intent? = null
    assertTrue(SignedInApp.await { shadowOf(app.main).nextStartedActivity?.also { started = it } != null })
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, started).setup().get()

    val issues = { (rate as FragmentActivity).supportFragmentManager.findFragmentByTag("ICOrderIssuesContract")?.view }
    SignedInApp.awaitTexts(issues) { "Missing items" in it }
    assertTrue(SignedInApp.click(issues()!!, "Missing items"))
    SignedInApp.awaitTexts(issues) { "Whole Milk" in it }
    // the item is checked by its box
    SignedInApp.press((SignedInApp.findText(issues()!!, "Whole Milk")!!.parent as View).findViewById(R.id.checkbox))
    assertTrue(SignedInApp.awaitTexts(issues) { "Button text enabled" in it }.toString(), SignedInApp.click(issues()!!, "Button text enabled"))

    // Continue sends the report with the chosen item, and the confirmation shows
    SignedInApp.awaitTexts(issues) { "We're on it" in it }.let { assertTrue(it.toString(), "We're on it" in it) }
    val report = app.backend.store.order(app.user, orderId)!!.issues.single()
    assertEquals(listOf("missingItems", "$orderId-1"), listOf(report.topic) + report.lineIds)
  }
}
