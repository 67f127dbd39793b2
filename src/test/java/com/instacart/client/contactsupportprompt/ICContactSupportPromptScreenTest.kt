package com.instacart.client.contactsupportprompt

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

/** The contact methods page, as the help center's link opens it, lists the stand-in's ways to reach support; the phone row dials its number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICContactSupportPromptScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun listsTheContactMethodsAndDialsThePhoneLine() {
    val main = app.main
    app.routeTo(ICAppRoute.ContactMethodPage)
    val shown = AccountScreens.awaitTexts({ main.window.decorView }) { "Call us" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Chat with us", "Replies in a few minutes", "Call us", "Every day, 6am to midnight")))

    assertTrue(AccountScreens.click(main.window.decorView, "Call us"))
    var dial: Intent? = null
    assertTrue(AccountScreens.await { shadowOf(main).nextStartedActivity?.also { dial = it } != null })
    assertEquals(Intent.ACTION_DIAL, dial!!.action)
    assertEquals("tel:+1 555 0100", dial!!.data!!.toString().let(android.net.Uri::decode))
  }
}
