/*
 * Turns the AuthResult fragment's parsing function into a plain reader function that readFragment
 * calls accept.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.phonenumber.verification.fragment.AuthResult

internal object AuthResultReader : (ResponseReader) -> AuthResult {
  override fun invoke(reader: ResponseReader): AuthResult {
    return AuthResult.invoke(reader)
  }
}
