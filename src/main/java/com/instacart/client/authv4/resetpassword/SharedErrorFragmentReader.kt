/*
 * Decodes the SharedError fragment into its typename and its list of error type strings.
 */
package com.instacart.client.authv4.resetpassword

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Throws NullPointerException if the list or any entry is null; for example, ["A", null] fails at
 * the second item.
 */
internal object SharedErrorFragmentReader : Function1<ResponseReader, CreateResetPasswordTokenMutation.AsSharedError> {
  /**
   * Invokes the function with the specified argument.
   */
  override operator fun invoke(reader: ResponseReader): CreateResetPasswordTokenMutation.AsSharedError = CreateResetPasswordTokenMutation.AsSharedError(
    __typename = reader.readString(CreateResetPasswordTokenMutation.AsSharedError.RESPONSE_FIELDS[0])!!,
    errorTypes = reader.readList(CreateResetPasswordTokenMutation.AsSharedError.RESPONSE_FIELDS[1], ErrorTypeReader)!!.map({ item -> item!! })
  )
}
