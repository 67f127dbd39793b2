package com.instacart.client.deeplinkrouting

import android.content.Intent
import android.net.Uri
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.formula.android.FormulaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Links opened while signed in go through the router activity, which has the server normalise
 * them and starts the main screen with the link; the main screen opens what the link names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICRouterActivityTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun linksOpenTheirScreensFromTheMainScreen() {
    app = SignedInApp()

    // A short store link: the stand-in names its storefront and records the store switch.
    val store = open("https://shop.example/corner-market")
    assertEquals("https://shop.example/store/corner-market/storefront", store.intent.dataString)
    assertTrue("the store switch did not reach the stand-in", SignedInApp.await { app.user.retailerId == "2" })

    // The app's own referrals link opens the referral screen.
    val referrals = open("starmarket://referrals")
    assertTrue(SignedInApp.await { topTag(referrals) == "referral" })
  }

  /** Opens [url] as a browser does (a VIEW intent to the router), then the main screen it starts. */
  private fun open(url: String): ICMainActivity {
    val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app.app, ICRouterActivity::class.java)
    val router = Robolectric.buildActivity(ICRouterActivity::class.java, link).setup().get()
    var started: Intent? = null
    SignedInApp.await { shadowOf(router).nextStartedActivity?.also { started = it } != null }
    assertNotNull("the router started no activity for $url", started)
    assertEquals(ICMainActivity::class.java.name, started!!.component?.className)
    return Robolectric.buildActivity(ICMainActivity::class.java, started).setup().get()
  }

  private fun topTag(main: ICMainActivity): String? =
    main.supportFragmentManager.fragments.lastOrNull { it is FormulaFragment && it.isVisible }?.tag
}
