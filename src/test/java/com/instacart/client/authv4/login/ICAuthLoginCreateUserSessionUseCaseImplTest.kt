package com.instacart.client.authv4.login

import com.instacart.client.address.graphql.ICEditAddressRepo
import com.instacart.client.authv4.AuthV4Backend
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCaseImpl
import com.instacart.client.authv4.settled
import com.instacart.client.authv4.testLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Email log-in through the app's session use case, GraphQL store and Apollo client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICAuthLoginCreateUserSessionUseCaseImplTest {
  private val server = AuthV4Backend()
  private val useCase = ICAuthLoginCreateUserSessionUseCaseImpl(ICEditAddressRepo(server.graphQL))

  @After fun stop() = server.close()

  private fun logIn(password: String) =
    useCase.createUserSession(ICAuthLoginCreateUserSessionUseCase.Params("ada@example.com", password, "token"), testLayout).settled()

  @Test(timeout = 30000) fun theRightPasswordGivesTheSessionAWrongOneTheLayoutsMessage() {
    server.backend.store.signUp("ada@example.com", "secret-pass", "Ada", null)

    val token = logIn("secret-pass").contentOrNull()!!.authAccessToken
    assertEquals("ada@example.com", server.backend.store.userByToken(token)!!.email)
    val error = logIn("wrong-pass").errorOrNull() as ICAuthLoginCreateUserSessionError.RenderableError
    assertEquals(testLayout.validationErrors.invalidCredentials, error.userFacingMessage)
  }
}
