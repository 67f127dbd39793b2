package com.instacart.client.authv4.resetpassword

import com.instacart.client.authv4.AuthV4Backend
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCase
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCaseImpl
import com.instacart.client.authv4.settled
import com.instacart.client.authv4.testLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reset password (log-in job) through the app's use case, GraphQL store and Apollo client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICAuthResetPasswordUseCaseImplTest {
  private val server = AuthV4Backend()
  private val useCase = ICAuthResetPasswordUseCaseImpl(server.graphQL)

  @After fun stop() = server.close()

  private fun reset(email: String) =
    useCase.resetPassword(ICAuthResetPasswordUseCase.Request(ICAuthResetPasswordQueryParams(email, "token"), testLayout)).settled()

  @Test(timeout = 30000) fun anUnknownEmailGetsTheGeneralMessage() {
    assertEquals("general", reset("nobody@example.com").errorOrNull())
  }
}
