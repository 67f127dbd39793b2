package com.instacart.client.about

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * About, opened from the drawer, shows its links and the app's version; its legal row opens the
 * open-source licences, one row per library that the build bundles, with its licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAboutScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun showsVersionAndOpensTheLicences() {
    val root = { app.main.window.decorView }
    assertTrue(AccountScreens.drawerClick(app.main, "About"))
    val about = AccountScreens.awaitTexts(root) { "Version: 6.86.0 - Custom" in it }
    assertTrue(about.toString(), about.containsAll(listOf("About terms of service", "About privacy policy", "Version: 6.86.0 - Custom")))

    assertTrue(AccountScreens.click(root(), "About legal"))
    val licences = AccountScreens.awaitTexts(root) { "androidx.activity:activity" in it }
    assertTrue(licences.toString(), licences.containsAll(listOf("androidx.activity:activity", "The Apache Software License, Version 2.0, http://www.apache.org/licenses/LICENSE-2.0.txt")))
  }
}
