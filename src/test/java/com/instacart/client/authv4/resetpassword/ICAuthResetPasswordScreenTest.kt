package com.instacart.client.authv4.resetpassword

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.instacart.client.ICAppStartTest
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
 * Reset password from the signed-out start: the log-in screen's "forgot password" link opens the
 * reset form; a held email's reset reaches the backend, which records it, and the form confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthResetPasswordScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun aHeldEmailsResetIsRecorded() {
    app = SignedOutApp { store.signUp("ada@example.com", "password1", "Ada", null) }.toAuthHome()
    app.click("Log in")
    app.awaitTexts { "Email tab" in it }
    app.click("Email tab")
    val link = app.views { it is TextView && it.text.toString() == "Forgot password action" }.single() as TextView
    (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
    shadowOf(Looper.getMainLooper()).idle()
    app.awaitTexts { "Subtext" in it }
    app.type("Email", "ada@example.com")
    app.click("Continue")
    assertTrue(app.awaitTexts { "Forgot password complete" in it }.contains("Forgot password complete"))
    assertEquals(listOf("ada@example.com"), app.backend.store.passwordResets)
  }
}
