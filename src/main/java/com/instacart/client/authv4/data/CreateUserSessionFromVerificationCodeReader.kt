/*
 * Wraps the CreateUserSessionFromVerificationCode companion factory as a function object, so
 * Data.invoke can pass it to readObject to build that nested result.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreateUserSessionFromVerificationCodeReader : Function1<ResponseReader, CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode> {
  override fun invoke(reader: ResponseReader): CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode = CreateUserSessionFromVerificationCodeMutation.CreateUserSessionFromVerificationCode.invoke(reader)
}
