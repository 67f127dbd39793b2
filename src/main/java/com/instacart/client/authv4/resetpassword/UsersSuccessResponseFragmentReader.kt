/*
 * Decodes the UsersSuccessResponse fragment into its typename and its success flag.
 */
package com.instacart.client.authv4.resetpassword

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields must be present: a null __typename throws through !!, and a null success throws
 * through readNonNullBoolean.
 */
internal object UsersSuccessResponseFragmentReader : Function1<ResponseReader, CreateResetPasswordTokenMutation.AsUsersSuccessResponse> {
  /**
   * Invokes the function with the specified argument.
   */
  override operator fun invoke(reader: ResponseReader): CreateResetPasswordTokenMutation.AsUsersSuccessResponse = CreateResetPasswordTokenMutation.AsUsersSuccessResponse(
    __typename = reader.readString(CreateResetPasswordTokenMutation.AsUsersSuccessResponse.RESPONSE_FIELDS[0])!!,
    success = reader.readNonNullBoolean(CreateResetPasswordTokenMutation.AsUsersSuccessResponse.RESPONSE_FIELDS[1])
  )
}
