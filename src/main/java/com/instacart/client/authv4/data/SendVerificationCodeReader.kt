/*
 * Reads a SendVerificationCode by reading the type name, then trying each fragment in turn and
 * delegating to the matching fragment reader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

object SendVerificationCodeReader : (ResponseReader) -> SendVerificationCode {
  override fun invoke(reader: ResponseReader): com.instacart.client.authv4.data.SendVerificationCode {
    val RESPONSE_FIELDS = SendVerificationCode.RESPONSE_FIELDS
    // The type name is required; a null throws through !!.
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    // readFragment gives null when the type condition at index 1 does not match, leaving this
    // property null.
    val asUsersSendVerificationCodeResponse = reader.readFragment<com.instacart.client.authv4.data.AsUsersSendVerificationCodeResponse>(RESPONSE_FIELDS[1])
    { reader -> AsUsersSendVerificationCodeResponseReader.invoke(reader) }

    // For a SharedError result the lambda hands the fragment's reader to AsSharedErrorReader.
    val asSharedError = reader.readFragment<com.instacart.client.authv4.data.AsSharedError>(RESPONSE_FIELDS[2]) { reader -> AsSharedErrorReader.invoke(reader) }

    return com.instacart.client.authv4.data.SendVerificationCode(__typename = __typename,
        asUsersSendVerificationCodeResponse = asUsersSendVerificationCodeResponse,
        asSharedError = asSharedError)
  }
}
