package com.instacart.client.ujet

import android.content.Intent
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Contact support (the contact methods page's chat): without the in-app support SDK it opens the
 * help center's page at the stand-in, with no links back to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICContactSupportRouteTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun chatOpensTheHelpCenter() {
    val main = app.main
    app.routeTo(ICAppRoute.ContactMethodPage)
    AccountScreens.awaitTexts({ main.window.decorView }) { "Chat with us" in it }
    assertTrue(AccountScreens.click(main.window.decorView, "Chat with us"))

    var page: Intent? = null
    assertTrue(AccountScreens.await { shadowOf(main).nextStartedActivity?.also { page = it } != null })
    assertEquals(Intent.ACTION_VIEW, page!!.action)
    assertEquals("${app.baseUrl}/help?mobile_app=true&contact_methods_page=android", page!!.dataString)
  }
}
