package com.instacart.client.checkout.v3.ebt.pinpad

import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.checkout.v3.ebt.ICPayloadRecorder
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * Paying with EBT at checkout: with the stand-in's EBT card chosen as payment, "Place order" opens
 * the PIN pad on the session the stand-in started for the card; the PIN entered on the pad's page
 * (its form's post to the return URL, as the page's script records it) completes the session, and
 * the completion's action places the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class, qualifiers = "w411dp-h891dp")
class ICPinPadScreenTest {
  private val app = SignedInApp(postalCode = "94105") { user ->
    store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal(2)))
    user.cards += BackendStore.Card("ebt-1-${user.id}", "ebt", "4321", "ebt")
    user.phoneNumber = "4155550100"
    user.lastName = "Lovelace"
  }

  @After fun stop() = app.close()

  private fun shown(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    app.awaitFrames { root()?.let { done(texts(it)) } == true }
    return root()?.let { texts(it) }.orEmpty()
  }

  @Test fun placingAnEbtPaidOrderAsksForThePinAndPlacesItOnceEntered() {
    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    shown(drawer) { "Go to checkout" in it }
    // a finger presses in the drawer once it has slid in, and below it once it has slid away
    val layout = app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer)
    assertTrue(app.awaitFrames { layout.isDrawerOpen(GravityCompat.END) })
    click(drawer()!!, "Go to checkout")
    assertTrue(app.awaitFrames { !layout.isDrawerVisible(GravityCompat.END) })
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    val page = shown(checkout) { "Place order" in it && "ebt 4321" in it }
    assertTrue(page.toString(), page.containsAll(listOf("EBT SNAP", "ebt 4321", "Use this payment")))
    click(checkout()!!, "ebt 4321")
    click(checkout()!!, "Use this payment")
    assertTrue(shown(checkout) { "Use this payment" !in it }.toString(), "EBT SNAP" !in texts(checkout()!!))
    click(checkout()!!, "Place order")

    val pad = { app.main.supportFragmentManager.findFragmentByTag("pin pad screen for EBT in checkout")?.view }
    val web = { pad()?.findViewById<WebView>(R.id.web_view) }
    assertTrue(app.awaitFrames { web()?.isShown == true })
    // its toolbar's back arrow closes it; Place order opens it again on a new session
    SignedInApp.press(pad()!!.findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton })
    assertTrue(app.awaitFrames { pad() == null })
    click(checkout()!!, "Place order")
    assertTrue(app.awaitFrames { web()?.isShown == true })
    val session = app.user.ebtSessions.last()
    assertEquals("ebt-1-${app.user.id}", session.cardId)

    // The pad's page: its form posts the session and the PIN to the return URL, which the screen intercepts.
    val returnUrl = "${app.baseUrl}/ebt/pin_pad/return"
    val recorder = shadowOf(web()!!).getJavascriptInterface("recorder") as ICPayloadRecorder
    recorder.recordPayload("""[{"name":"session_id","value":"${session.id}"},{"name":"pin","value":"1234"}]""", returnUrl, "post")
    web()!!.webViewClient.shouldInterceptRequest(web(), object : WebResourceRequest {
      override fun getUrl(): Uri = Uri.parse(returnUrl)
      override fun isForMainFrame() = true
      override fun isRedirect() = false
      override fun hasGesture() = true
      override fun getMethod() = "POST"
      override fun getRequestHeaders() = emptyMap<String, String>()
    })

    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    val placed = shown(success) { "View order" in it }
    assertTrue(placed.toString(), placed.containsAll(listOf("Order placed", "View order")))
    assertTrue(session.verified)
    assertEquals(listOf("Bananas" to 2), app.backend.store.ordersOf(app.user).single().lines.map { it.item.name to it.quantity.toInt() })
  }
}
