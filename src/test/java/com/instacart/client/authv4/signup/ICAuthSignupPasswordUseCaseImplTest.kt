package com.instacart.client.authv4.signup

import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.authv4.AuthV4Backend
import com.instacart.client.authv4.settled
import com.instacart.client.authv4.signup.password.usecase.ICAuthCreateUserParams
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCaseImpl
import com.instacart.client.authv4.testLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-up through the app's create-user use case, GraphQL store and Apollo client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICAuthSignupPasswordUseCaseImplTest {
  private val server = AuthV4Backend()
  private val appInfo = ICAppInfo(
    "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
    false, false, false, false, false, false, false, "", "", 30
  )
  private val ahoy = ICAhoyService(RuntimeEnvironment.getApplication(), server.rest, appInfo, ICDeviceInfo("Pixel", "15", false, "uuid-1"))
  private val useCase = ICAuthSignupPasswordUseCaseImpl(server.graphQL, ahoy)

  @After fun stop() = server.close()

  private fun signUp(email: String) =
    useCase.createUser(ICAuthSignupPasswordUseCase.Request(ICAuthCreateUserParams(email, "long enough", "token"), testLayout)).settled()

  @Test(timeout = 30000) fun aTakenEmailGetsTheLayoutsMessage() {
    server.backend.store.signUp("new@example.com", "secret-pass", "Ada", null)

    assertEquals(testLayout.validationErrors.accountAlreadyExists, signUp("new@example.com").errorOrNull())
  }
}
