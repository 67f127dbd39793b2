package com.instacart.client.authv4.phonenumber

import com.instacart.client.ICAppStartTest
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import android.os.Looper
import android.widget.EditText
import java.time.Duration
import com.instacart.design.inputs.InputWithPrefix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Phone log-in from the signed-out start: the log-in screen's phone tab sends a code to a number
 * the backend holds; the code it keeps, typed on the verification screen, signs that user in and
 * opens the signed-in main screen with the store tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthPhoneNumberScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun theCodeSentToAHeldNumberOpensTheStore() {
    app = SignedOutApp { store.userByToken(store.signUp("ada@example.com", "password1", "Ada", null))!!.phoneNumber = "4155550123" }.toAuthHome()
    app.click("Log in")
    app.awaitTexts { "Phone tab" in it }
    app.click("Phone tab")
    app.awaitTexts { "+1" in it }
    (app.views { it is EditText && it.parent is InputWithPrefix }.single() as EditText).apply { requestFocus(); setText("4155550123") }
    shadowOf(Looper.getMainLooper()).idle()
    app.click("Phone button label")
    SignedInApp.await { app.backend.store.verificationCodeOf("4155550123", "1") != null }
    val code = app.backend.store.verificationCodeOf("4155550123", "1")!!
    app.awaitTexts { "Resend code" in it }
    val codeField = app.views { it is EditText }.single() as EditText
    codeField.apply { requestFocus(); setText(if (code == "123456") "654321" else "123456") }
    shadowOf(Looper.getMainLooper()).idle()
    // The list redraws the field with the refusal on the next frame: the clock moves on as a device's does.
    val refused = app.awaitTexts { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "That code isn't right. Check it and try again" in it }
    assertEquals(refused.toString(), "", app.configuration.accessToken.orEmpty())
    codeField.apply { requestFocus(); setText(code) }
    shadowOf(Looper.getMainLooper()).idle()

    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
