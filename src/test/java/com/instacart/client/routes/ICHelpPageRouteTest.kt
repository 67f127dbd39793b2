package com.instacart.client.routes

import android.content.Intent
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The drawer's help entry opens the help center's page at the stand-in, marked as opened from the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICHelpPageRouteTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun drawerHelpOpensTheHelpCenter() {
    assertTrue(AccountScreens.drawerClick(app.main, "Help"))
    var page: Intent? = null
    assertTrue(AccountScreens.await { shadowOf(app.main).nextStartedActivity?.also { page = it } != null })
    assertEquals(Intent.ACTION_VIEW, page!!.action)
    assertEquals("${app.baseUrl}/help?mobile_app=true&contact_methods_page=android", page!!.dataString)
  }
}
