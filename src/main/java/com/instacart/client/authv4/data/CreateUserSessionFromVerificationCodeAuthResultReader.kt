/*
 * Adapts AuthResult's reader-based factory into a function object, so a ResponseReader can build
 * the AuthResult fragment.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.data.fragment.AuthResult

internal object CreateUserSessionFromVerificationCodeAuthResultReader : Function1<ResponseReader, AuthResult> {
  override fun invoke(reader: ResponseReader): AuthResult = AuthResult.invoke(reader)
}
