/*
 * Sends the create-user-session mutation for a phone number and verification code through the
 * GraphQL request store and follows its updates. Each update becomes a UCE, so callers see loading
 * and then either a session response carrying the token or an error type string.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.phonenumber.verification.CreateUserSessionFromVerificationCodeMutation
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(
  val repo: ICGraphQLRequestStore
) : ICAuthCreateUserSessionFromVerificationCodeUseCase {
  override fun createUserSession(
    verificationCode: String,
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ICAuthCreateUserSessionResponse, String>> {
    // A null optionalValue becomes an absent input rather than a value, and any non-null string is
    // wrapped as given.
    val optionalValueInput = optionalValue?.let { Input.optional(it) } ?: Input.absent()
    val query = CreateUserSessionFromVerificationCodeMutation(
      phoneNumber,
      verificationCode,
      optionalValueInput
    )
    // Each state of the request is mapped: a token is a session, a shared error hands on its first
    // error type (the screen maps it to the layout's message) and a failed request is "general".
    return repo
      .mutationNode(CreateUserSessionFromVerificationCodeMutation::class, "create user session from verification code mutation")
      .sendAndFollow(ICMutation(query))
      .map { event ->
        when (val type = event.response.asLceType()) {
          is Type.Loading.UnitType -> UCE.loading()
          is Type.Error.ThrowableType -> UCE.error("general")
          is Type.Content -> {
            // Every step is null-safe, so a missing field anywhere along this path leaves result
            // null and sends the update to the error branch.
            val result = type.value.createUserSessionFromVerificationCode?.fragments?.authResult
            val token = result?.asUsersAuthToken?.token
            // The token alone decides success: a shared error with types ["x", "y"] yields error
            // "x", and one with no types, or no result at all, yields "general".
            when {
              // isPhoneLoginAvailable is always true on this path, and phoneLoginErrorType keeps
              // its default.
              token != null -> UCE.content(ICAuthCreateUserSessionResponse(authToken = token, isPhoneLoginAvailable = true))
              else -> UCE.error(result?.asSharedError?.errorTypes?.firstOrNull() ?: "general")
            }
          }
          else -> error("this should not happen: $type")
        }
      }
  }
}
