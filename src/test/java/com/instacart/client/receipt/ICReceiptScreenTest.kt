package com.instacart.client.receipt

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The receipt: on a delivered order's screen, the receipt button opens the order's receipt link
 * in the receipt screen's web view, signed in; that page lists the order's items, its discount and its total.
 * A load that fails, as with no connection, leaves the screen's error shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICReceiptScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun deliveredOrderShowsItsReceipt() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      // free delivery: the fee comes off as a promotion
      orderId = store.checkout(user, null, null).apply { status = "delivered"; promoCodes = listOf(store.promoCodes[1]) }.id
    }
    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))
    val order = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    // with the rate button at its foot, the short test screen draws the receipt row once scrolled to
    SignedInApp.awaitTexts(order) { "Rateorder" in it }
    list(order()!!)!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    SignedInApp.awaitTexts(order) { "Receipt" in it }

    assertTrue(SignedInApp.click(order()!!, "Receipt"))

    val web = { app.main.supportFragmentManager.findFragmentByTag("ICReceiptContract")?.view?.findViewById<WebView>(R.id.web_view) }
    SignedInApp.await { web()?.let { shadowOf(it).lastLoadedUrl } != null }
    val loaded = shadowOf(web()!!)
    assertEquals("${app.baseUrl}/orders/$orderId/receipt", loaded.lastLoadedUrl)
    val page = (URL(loaded.lastLoadedUrl).openConnection().apply {
      loaded.lastAdditionalHttpHeaders.forEach { (name, value) -> setRequestProperty(name, value) }
    }).getInputStream().readBytes().decodeToString()
    assertTrue(page, listOf("Bananas &times; 2</td><td>$1.38", "Whole Milk &times; 1</td><td>$3.49", "Promotions</td><td>-$5.99", "Total</td><td>$4.87").all { it in page })
  }

  @Test fun aFailedLoadShowsTheError() {
    app = SignedInApp()
    val url = "${app.baseUrl}/orders/1/receipt"
    app.routeTo(ICAppRoute.Receipt(url))
    val screen = { app.main.supportFragmentManager.findFragmentByTag("ICReceiptContract")?.view }
    SignedInApp.await { screen()?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
    val web = screen()!!.findViewById<WebView>(R.id.web_view)
    val error = screen()!!.findViewById<View>(R.id.ic__core_error_layout)
    val request = object : WebResourceRequest {
      override fun getUrl() = Uri.parse(url)
      override fun isForMainFrame() = true
      override fun isRedirect() = false
      override fun hasGesture() = false
      override fun getMethod() = "GET"
      override fun getRequestHeaders() = emptyMap<String, String>()
    }
    val offline = object : WebResourceError() {
      override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
      override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
    }
    // with no connection the web view starts the load, reports its error, then finishes it
    web.webViewClient.run { onPageStarted(web, url, null); onReceivedError(web, request, offline); onPageFinished(web, url) }
    assertEquals(View.VISIBLE, error.visibility)
    // a load that then succeeds clears it
    web.webViewClient.run { onPageStarted(web, url, null); onPageFinished(web, url) }
    assertEquals(View.GONE, error.visibility)
  }

  private fun list(root: android.view.View): androidx.recyclerview.widget.RecyclerView? = when (root) {
    is androidx.recyclerview.widget.RecyclerView -> root
    is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { list(root.getChildAt(it)) }
    else -> null
  }
}
