package com.instacart.client.authv4.home

import android.content.Intent
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auth home from the signed-out start: a finger on the footer's shopper link opens the
 * shopper sign-up page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthHomeScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun theShopperLinkOpensTheShopperPage() {
    app = SignedOutApp().toAuthHome()
    app.awaitTexts { "Shopper link" in it }
    assertTrue(app.click("Shopper link"))

    var opened: Intent? = null
    assertTrue(SignedInApp.await { shadowOf(app.current).nextStartedActivity?.also { opened = it } != null })
    assertEquals(Intent.ACTION_VIEW, opened!!.action)
    assertEquals("https://links.example/become_shopper", opened!!.dataString)
  }
}
