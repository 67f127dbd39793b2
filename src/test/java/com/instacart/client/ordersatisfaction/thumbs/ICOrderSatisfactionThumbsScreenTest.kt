package com.instacart.client.ordersatisfaction.thumbs

import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.core.di.getDependency
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.ordersatisfaction.ICOrderSatisfactionRouter
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowAnalytics
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.tips.ICOrderSatisfactionTipsKey
import com.instacart.client.starmarket.R
import com.instacart.design.view.CheckableImageView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.instacart.client.receipt.rate.ICRateActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Order satisfaction: the new rating flow of a delivered order opens the thumbs screen; a thumbs-up
 * is recorded at the backend and leads on to the highlights screen; a thumbs-down leads to the
 * issues the order can be reported for, in tiles a third of the width, and "Missing items" lists the order's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderSatisfactionThumbsScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun thumbsUpIsRecorded() {
    var orderId = ""
    var other = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
      store.updateCart(user, store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
      other = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.RateOrder(orderId, "order_status", newFlow = true))

    val tag = "ICOrderSatisfactionThumbsKey - null|$orderId"
    val thumbUp = { app.main.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<CheckableImageView>(R.id.thumb_up)?.takeIf { it.isShown } }
    assertTrue(SignedInApp.await { thumbUp() != null })
    // the thumb shows its art, so it has a size a user can see and tap
    assertTrue(SignedInApp.await { (thumbUp()?.width ?: 0) > 0 && (thumbUp()?.height ?: 0) > 0 })
    SignedInApp.press(thumbUp()!!)

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.rating != null })
    assertEquals("upDown" to "up", app.backend.store.order(app.user, orderId)!!.rating)
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("ICOrderSatisfactionHighlightsKey - $orderId")?.isVisible == true })

    // a thumbs-down on another order leads to the issues it can be reported for
    app.routeTo(ICAppRoute.RateOrder(other, "order_status", newFlow = true))
    val thumbDown = { app.main.supportFragmentManager.findFragmentByTag("ICOrderSatisfactionThumbsKey - null|$other")?.view?.findViewById<CheckableImageView>(R.id.thumb_down)?.takeIf { it.isShown } }
    assertTrue(SignedInApp.await { thumbDown() != null })
    SignedInApp.press(thumbDown()!!)
    assertTrue(SignedInApp.await { app.backend.store.order(app.user, other)!!.rating == ("upDown" to "down") })
    var started: android.content.Intent? = null
    assertTrue(SignedInApp.await { shadowOf(app.main).nextStartedActivity?.also { started = it } != null })
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, started).setup().get()
    val issues = SignedInApp.awaitTexts({ rate.window.decorView }) { "Missing items" in it }
    assertTrue(issues.toString(), issues.containsAll(listOf("Missing items", "Poor item quality", "Order arrived late", "Something else")))
    // a row of three tiles, each a third of the width; "Missing items" lists the order's items
    val tiles = rate.findViewById<android.view.ViewGroup>(R.id.ic__rate_report_issue_option)
    val third = rate.window.decorView.width / 3
    assertTrue((0 until 3).all { tiles.getChildAt(it).width in third * 3 / 4..third })
    assertTrue(SignedInApp.click(tiles, "Missing items"))
    val items = SignedInApp.awaitTexts({ rate.window.decorView }) { "Whole Milk" in it }
    assertTrue(items.toString(), items.containsAll(listOf("Whole Milk", "$3.49")))
  }

  // the flow's last screen (here tips) hands the router its confirmation, which shows as a toast as it closes
  @Test fun lastStepShowsItsToast() {
    app = SignedInApp(postalCode = "94105")
    val component = app.main.getDependency(ICMainComponent::class)
    val router = ICOrderSatisfactionRouter(component.mainRouter(), ICOrderSatisfactionFlowAnalytics(component.analyticsInterface()), component.effectRelay())
    val key = ICOrderSatisfactionTipsKey(ICOrderSatisfactionFlowPayload("o1", "o1", "order_status", "thumbs", "flow_complete", emptyList()))
    app.main.router.routeTo(key)
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag(key.tag)?.isVisible == true })
    // the toast comes and goes with the screen's close, so the views it adds are kept to read
    val added = mutableListOf<View>()
    app.main.findViewById<ViewGroup>(R.id.ic__main_view_content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
      override fun onChildViewAdded(parent: View, child: View) { added += child }
      override fun onChildViewRemoved(parent: View, child: View) {}
    })
    router.routeToNextScreen(key, key.payload, "Thanks for the tip")
    assertTrue(SignedInApp.await { added.any { "Thanks for the tip" in SignedInApp.texts(it) } })
  }
}
