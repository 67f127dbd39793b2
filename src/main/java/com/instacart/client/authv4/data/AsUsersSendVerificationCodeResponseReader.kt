/*
 * Reads an AsUsersSendVerificationCodeResponse from a response reader, taking descriptors by
 * position from its RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import org.threeten.bp.Instant

object AsUsersSendVerificationCodeResponseReader : (ResponseReader) -> AsUsersSendVerificationCodeResponse {
  override fun invoke(reader: ResponseReader): AsUsersSendVerificationCodeResponse {
    val RESPONSE_FIELDS = AsUsersSendVerificationCodeResponse.RESPONSE_FIELDS
    // Any null field fails with a NullPointerException via !!, in line with the non-optional
    // descriptors.
    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
    // The cast is required because readCustomType takes a CustomTypeField; it holds since indexes
    // 1 and 2 were built with forCustomType.
    val expiresAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val nextCodeAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    return AsUsersSendVerificationCodeResponse(__typename = __typename, expiresAt = expiresAt,
        nextCodeAt = nextCodeAt)
  }
}
