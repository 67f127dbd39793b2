package com.instacart.client.authv4.phonenumber.verification.usecase

import com.apollographql.apollo.api.Input
import com.google.android.play.core.assetpacks.t
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.phonenumber.verification.ResendPhoneNumberVerificationCodeMutation
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthResendVerificationCodeUseCaseImpl(
  val repo: t
) : ICAuthResendVerificationCodeUseCase {

  override fun resendVerificationCodeForPhoneNumber(
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ResendPhoneNumberVerificationCodeMutation.AsUsersSendVerificationCodeResponse, String>> {
    // A null optionalValue is left out of the request through Input.absent() instead of being sent
    // as null.
    val optionalValueInput = optionalValue?.let { Input.optional(it) } ?: Input.absent()
    val query = ResendPhoneNumberVerificationCodeMutation(
      phoneNumber,
      optionalValueInput
    )
    // Requires repo.a to be an ICGraphQLRequestStore, or the cast throws. Only the content is
    // mapped; other UCE states pass through unchanged.
    return (repo.a as ICGraphQLRequestStore)
      .mutationNode(ResendPhoneNumberVerificationCodeMutation::class, "resend phone number verification code mutation")
      .sendAndFollow(ICMutation(query))
      .map { uce ->
        uce.map { it.as_users_send_verification_code_response }
      }
  }
}
