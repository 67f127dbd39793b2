/*
 * Sends the resend-code mutation through the GraphQL request store and follows its updates,
 * turning each one into a UCE. Unlike the session use case, this class turns error types into text
 * itself, using ICAuthValidationErrorsMapper with the given layout. The error side of the result
 * therefore already carries the layout's message rather than a raw error type.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.phonenumber.verification.ResendPhoneNumberVerificationCodeMutation
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAuthResendVerificationCodeUseCaseImpl(
  val repo: ICGraphQLRequestStore
) : ICAuthResendVerificationCodeUseCase {

  override fun resendVerificationCodeForPhoneNumber(
    optionalValue: String?,
    phoneNumber: String,
    layout: ICAuthLayoutOutput
  ): Observable<UCE<ResendPhoneNumberVerificationCodeMutation.AsUsersSendVerificationCodeResponse, String>> {
    // As in the session use case, a null optionalValue is sent as an absent input, and any
    // non-null string is wrapped as given.
    val optionalValueInput = optionalValue?.let { Input.optional(it) } ?: Input.absent()
    val query = ResendPhoneNumberVerificationCodeMutation(
      phoneNumber,
      optionalValueInput
    )
    // Only the content is mapped; a missing response or a shared error takes the layout's message
    // for its first error type.
    return repo
      .mutationNode(ResendPhoneNumberVerificationCodeMutation::class, "resend phone number verification code mutation")
      .sendAndFollow(ICMutation(query))
      .map { event ->
        when (val type = event.response.asLceType()) {
          is Type.Loading.UnitType -> UCE.loading()
          is Type.Error.ThrowableType -> UCE.error(ICAuthValidationErrorsMapper.map(layout, "general"))
          is Type.Content -> {
            // If sendVerificationCode is null, or it matches neither response type, the mapper
            // gets a null error type. A shared error whose type list is empty also passes null.
            val result = type.value.sendVerificationCode
            result?.asUsersSendVerificationCodeResponse?.let { UCE.content(it) }
              ?: UCE.error(ICAuthValidationErrorsMapper.map(layout, result?.asSharedError?.errorTypes?.firstOrNull()))
          }
          else -> error("this should not happen: $type")
        }
      }
  }
}
