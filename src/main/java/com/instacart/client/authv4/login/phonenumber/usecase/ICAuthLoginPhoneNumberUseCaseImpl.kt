/*
 * Sends the verification-code mutation for a phone number and maps each network event into
 * loading, content or an error message. The mutation goes through the request store's node for its
 * class, and each emitted event's response is read as an LCE type. Thrown failures map to the
 * layout's "general" message, while a content response either carries the expiry instant or a list
 * of error types.
 */
package com.instacart.client.authv4.login.phonenumber.usecase

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.login.phonenumber.SendPhoneNumberVerificationCodeMutation
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * Sends the log-in code by SMS to a phone number.
 */
class ICAuthLoginPhoneNumberUseCaseImpl(
  private val repo: ICGraphQLRequestStore,
) {
  /**
   * Emits the time the sent code expires, in epoch milliseconds, or the layout's message for the
   * first error.
   */
  fun sendVerificationCode(countryCallingCode: String?, phoneNumber: String, layout: ICAuthLayoutOutput): Observable<UCE<Long, String>> {
    val mutation = SendPhoneNumberVerificationCodeMutation(phoneNumber, Input.optional(countryCallingCode))
    // The string names this node in the request store; sendAndFollow keeps emitting events for the
    // same request, so the map below runs once per event.
    return repo.mutationNode(SendPhoneNumberVerificationCodeMutation::class, "send phone number verification code mutation")
      .sendAndFollow(ICMutation(mutation))
      .map { event ->
        when (val type = event.response.asLceType()) {
          is Type.Loading.UnitType -> UCE.loading()
          is Type.Error.ThrowableType -> UCE.error(ICAuthValidationErrorsMapper.map(layout, "general"))
          is Type.Content -> {
            val result = type.value.sendVerificationCode
            val sent = result?.asUsersSendVerificationCodeResponse
            if (sent != null) {
              UCE.content(sent.expiresAt.toEpochMilli())
            } else {
              // This covers a result that is neither the success type nor a shared error; a null
              // result or an empty error list hands the mapper null instead of a type.
              UCE.error(ICAuthValidationErrorsMapper.map(layout, result?.asSharedError?.errorTypes?.firstOrNull()))
            }
          }
          else -> error("this should not happen: $type")
        }
      }
  }
}
