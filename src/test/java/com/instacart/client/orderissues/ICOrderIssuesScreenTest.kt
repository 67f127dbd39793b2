package com.instacart.client.orderissues

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.receipt.rate.ICRateActivity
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
 * Reporting an issue: the order issues route (new order issues on for the user) starts the rating
 * activity on a delivered order's topics; the customer picks one, describes it and sends it; the
 * backend has the report, the confirmation shows and "Done" closes the activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderIssuesScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun issueIsReportedWithTheCustomersWords() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      user.attributes += "new_order_issues_enabled"
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, null, null).apply { status = "delivered" }.id
    }

    app.routeTo(ICAppRoute.OrderIssues(orderId = orderId, source = "order_status"))
    val rate = Robolectric.buildActivity(ICRateActivity::class.java, shadowOf(app.main).nextStartedActivity).setup().get()

    val issues = { (rate as FragmentActivity).supportFragmentManager.findFragmentByTag("ICOrderIssuesContract")?.view }
    val topics = SignedInApp.awaitTexts(issues) { "Order arrived late" in it }
    assertTrue(topics.toString(), topics.containsAll(listOf("Get help", "Green Grocer", "Missing items", "Order arrived late")))
    assertTrue(SignedInApp.click(issues()!!, "Order arrived late"))
    assertTrue(SignedInApp.await { edit(issues()) != null })
    edit(issues())!!.setText("It came an hour late")
    SignedInApp.awaitTexts(issues) { "Button text enabled" in it }
    assertTrue(SignedInApp.click(issues()!!, "Button text enabled"))

    // the confirmation's title shows before its rows and button
    val confirmed = listOf("We're on it", "Green Grocer will look into your report", "Done")
    val confirmation = SignedInApp.awaitTexts(issues) { it.containsAll(confirmed) }
    assertTrue(confirmation.toString(), confirmation.containsAll(confirmed))
    val report = app.backend.store.order(app.user, orderId)!!.issues.single()
    assertEquals(listOf("orderArrivedLate", "It came an hour late"), listOf(report.topic, report.feedbackText))
    assertTrue(SignedInApp.click(issues()!!, "Done"))
    assertTrue(SignedInApp.await { rate.isFinishing })
  }

  private fun edit(root: android.view.View?): EditText? = when (root) {
    is EditText -> root.takeIf { it.isShown }
    is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { edit(root.getChildAt(it)) }
    else -> null
  }
}
