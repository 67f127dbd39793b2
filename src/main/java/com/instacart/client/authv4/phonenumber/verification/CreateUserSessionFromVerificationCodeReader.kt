/*
 * Builds the mutation's result object from a response reader. It reads __typename, reads the
 * AuthResult fragment through AuthResultReader, then wraps the fragment in Fragments and combines
 * both into CreateUserSessionFromVerificationCode.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreateUserSessionFromVerificationCodeReader : (ResponseReader) -> CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode {
  override fun invoke(reader: ResponseReader): CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode {
    // Both reads use !!, so a null __typename or a null fragment throws NullPointerException and
    // no partial object is built.
    val __typename = reader.readString(CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode.RESPONSE_FIELDS[0])!!
    val authResult = reader.readFragment(CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode.Fragments.RESPONSE_FIELDS[0],
        AuthResultReader)!!
    val fragments = CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode.Fragments(authResult)

    return CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode(__typename = __typename,
        fragments = fragments)
  }
}
