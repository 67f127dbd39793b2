/*
 * Reads the AuthenticationShared object: a required type name and a validation errors object
 * decoded by AuthenticationSharedValidationErrorsReader, then builds AuthenticationShared from
 * both.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object AuthenticationSharedReader : (ResponseReader) -> AuthenticateLayoutQuery.AuthenticationShared {
  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.AuthenticationShared {
    val __typename = reader.readString(AuthenticateLayoutQuery.AuthenticationShared.RESPONSE_FIELDS[0])!!
    // If the validation errors object is null, this line throws.
    val validationErrors = reader.readObject<AuthenticateLayoutQuery.ValidationErrors>(AuthenticateLayoutQuery.AuthenticationShared.RESPONSE_FIELDS[1], AuthenticationSharedValidationErrorsReader)!!
    return AuthenticateLayoutQuery.AuthenticationShared(
      __typename,
      validationErrors
    )
  }
}
