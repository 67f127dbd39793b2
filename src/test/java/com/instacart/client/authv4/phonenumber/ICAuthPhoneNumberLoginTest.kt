package com.instacart.client.authv4.phonenumber

import com.instacart.client.authv4.AuthV4Backend
import com.instacart.client.authv4.login.phonenumber.usecase.ICAuthLoginPhoneNumberUseCaseImpl
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl
import com.instacart.client.authv4.settled
import com.instacart.client.authv4.testLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone log-in: the app's use cases send the code, then trade the code from the SMS for a session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICAuthPhoneNumberLoginTest {
  private val server = AuthV4Backend()
  private val session = ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(server.graphQL)

  @After fun stop() = server.close()

  @Test(timeout = 30000) fun theTextedCodeOpensASessionAWrongOneIsRefused() {
    assertNotNull(ICAuthLoginPhoneNumberUseCaseImpl(server.graphQL).sendVerificationCode("1", "5551234567", testLayout).settled().contentOrNull())
    val code = server.backend.store.verificationCodeOf("5551234567", "1")!!
    val wrong = if (code == "000000") "111111" else "000000"

    assertEquals("verificationCodeInvalid", session.createUserSession(wrong, "1", "5551234567", testLayout).settled().errorOrNull())
    val token = session.createUserSession(code, "1", "5551234567", testLayout).settled().contentOrNull()!!.authToken
    assertNotNull(server.backend.store.userByToken(token))
  }
}
