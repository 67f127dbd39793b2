package com.instacart.client.authv4.phonenumber.verification.usecase

import com.apollographql.apollo.api.Input
import com.google.android.play.core.assetpacks.t
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.phonenumber.verification.CreateUserSessionFromVerificationCodeMutation
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthCreateUserSessionFromVerificationCodeUseCaseImpl(
  val repo: t
) : ICAuthCreateUserSessionFromVerificationCodeUseCase {
  override fun createUserSession(
    verificationCode: String,
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ICAuthCreateUserSessionResponse, String>> {
    // A null optionalValue becomes Input.absent(), so the field is omitted from the mutation
    // rather than sent as null.
    val optionalValueInput = optionalValue?.let { Input.optional(it) } ?: Input.absent()
    val query = CreateUserSessionFromVerificationCodeMutation(
      phoneNumber,
      verificationCode,
      optionalValueInput
    )
    // The cast fails with ClassCastException if repo.a is not an ICGraphQLRequestStore. The
    // emitted UCE can carry more than one state over time; only its content is mapped.
    return (repo.a as ICGraphQLRequestStore)
      .mutationNode(CreateUserSessionFromVerificationCodeMutation::class, "create user session from verification code mutation")
      .sendAndFollow(ICMutation(query))
      .map { uce ->
        uce.map(transform = { result ->
          ICAuthCreateUserSessionResponse(
            authToken = result.auth_token ?: "",
            isPhoneLoginAvailable = result.isPhoneLoginAvailable,
            phoneLoginErrorType = result.phoneLoginErrorType ?: ""
          )
        })
      }
  }
}
