package com.instacart.client.receipt.cancelation

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import android.widget.TextView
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Cancelling an order: the order page's "Manageorder" sheet's "Cancel this order" opens the
 * cancellation survey, which shows the reasons; "Cancel order" cancels the order at the backend with the chosen reason
 * (and its comment) and closes.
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

    pressManageOrderEntry(orderId, "Cancel this order")

    val survey = { app.main.supportFragmentManager.findFragmentByTag("cancelation survey")?.view }
    val shown = SignedInApp.awaitTexts(survey) { "Cancel order" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Why are you cancelling?", "I ordered by mistake", "Keep order", "Cancel order")))
    // one reason at a time: "Other" replaces the first choice and opens its comment row, whose form takes the customer's words
    assertTrue(SignedInApp.click(survey()!!, "I ordered by mistake"))
    assertTrue(SignedInApp.click(survey()!!, "Other"))
    val comment = { survey()?.findViewById<TextView>(R.id.ic_survey_comment)?.takeIf { it.isShown } }
    assertTrue(SignedInApp.await { comment() != null })
    SignedInApp.press(comment()!!.parent as View)
    val words = { survey()!!.findViewById<EditText>(R.id.ic__survey_comments_input_edit).takeIf { it.isShown } }
    assertTrue(SignedInApp.await { words() != null })
    words()!!.setText("Found it cheaper")
    SignedInApp.press(survey()!!.findViewById(R.id.ic__survey_comments_done))
    SignedInApp.awaitTexts(survey) { "Found it cheaper" in it }
    assertTrue(SignedInApp.click(survey()!!, "Cancel order"))

    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.status == "canceled" })
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("cancelation survey") == null })
    assertEquals("other" to "Found it cheaper", app.backend.store.order(app.user, orderId)!!.cancelReason)
  }

  /** The sheet's "Reschedule" lists the store's delivery windows; the one chosen and confirmed becomes the order's. */
  @Test fun rescheduleMovesTheOrderToTheChosenWindow() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
      orderId = store.checkout(user, store.windows("1").last().id, null).id
    }

    pressManageOrderEntry(orderId, "Reschedule")

    // the first window of the first day is the earliest, the order's was the last
    val options = { app.main.supportFragmentManager.findFragmentByTag("delivery options")?.view }
    val window = { options()?.findViewById<View>(R.id.ic__deliverytime_view_option)?.takeIf { it.isShown } }
    assertTrue(SignedInApp.await { window() != null })
    SignedInApp.press(window()!!)
    val confirm = { (app.main.supportFragmentManager.findFragmentByTag("delivery time confirmation dialog") as? DialogFragment)?.dialog?.window?.decorView }
    SignedInApp.awaitTexts(confirm) { "Ok" in it }
    assertTrue(SignedInApp.click(confirm()!!, "Ok"))
    val first = app.backend.store.windows("1").first().id
    assertTrue(SignedInApp.await { app.backend.store.order(app.user, orderId)!!.window.id == first })
  }

  /** Opens the order's page as its route does and presses [entry] in its Manage order sheet. */
  private fun pressManageOrderEntry(orderId: String, entry: String) {
    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val page = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    SignedInApp.awaitTexts(page) { "Manageorder" in it }
    assertTrue(SignedInApp.click(page()!!, "Manageorder"))
    val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
    SignedInApp.awaitTexts(sheet) { entry in it }
    assertTrue(SignedInApp.click(sheet()!!, entry))
  }
}
