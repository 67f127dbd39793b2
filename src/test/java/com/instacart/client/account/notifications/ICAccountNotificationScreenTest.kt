package com.instacart.client.account.notifications

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notification settings, opened from the account menu, show the stand-in's settings; switching push notifications on saves the setting there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountNotificationScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun switchesPushNotificationsOn() {
    val main = app.main
    val root = { main.window.decorView }
    val notifications = main.getString(R.string.ic__account_text_menunotifications)
    AccountScreens.openFromMenu(app, notifications)
    val shown = AccountScreens.awaitTexts(root) { "Phone calls" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Push notifications", "Text messages", "Phone calls")))

    assertTrue(AccountScreens.click(root(), "Push notifications"))
    assertTrue(AccountScreens.await { synchronized(app.user) { app.user.settings["push_enabled"] } == true })
  }
}
