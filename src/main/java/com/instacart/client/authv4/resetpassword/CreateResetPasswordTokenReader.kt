/*
 * Builds the CreateResetPasswordToken response object from a ResponseReader by reading __typename
 * and delegating each type-conditioned fragment to its own reader.
 */
package com.instacart.client.authv4.resetpassword

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A missing __typename throws NullPointerException through !!, while either fragment comes back
 * null when its type condition does not match.
 */
internal object CreateResetPasswordTokenReader : Function1<ResponseReader, CreateResetPasswordTokenMutation.CreateResetPasswordToken> {
  /**
   * Invokes the function with the specified argument.
   */
  override operator fun invoke(reader: ResponseReader): CreateResetPasswordTokenMutation.CreateResetPasswordToken = CreateResetPasswordTokenMutation.CreateResetPasswordToken(
    __typename = reader.readString(CreateResetPasswordTokenMutation.CreateResetPasswordToken.RESPONSE_FIELDS[0])!!,
    asUsersSuccessResponse = reader.readFragment(CreateResetPasswordTokenMutation.CreateResetPasswordToken.RESPONSE_FIELDS[1], UsersSuccessResponseFragmentReader),
    asSharedError = reader.readFragment(CreateResetPasswordTokenMutation.CreateResetPasswordToken.RESPONSE_FIELDS[2], SharedErrorFragmentReader)
  )
}
