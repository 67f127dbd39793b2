/*
 * Writes an AsUsersAuthToken through an Apollo ResponseWriter as its type name followed by the
 * token string, in the same field order that AuthResult reads them.
 */
package com.instacart.client.authv4.phonenumber.verification.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AuthResultAsUsersAuthTokenMarshaller(
  private val asUsersAuthToken: AuthResult.AsUsersAuthToken
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthResult.AsUsersAuthToken.RESPONSE_FIELDS[0], asUsersAuthToken.__typename)
    writer.writeString(AuthResult.AsUsersAuthToken.RESPONSE_FIELDS[1], asUsersAuthToken.token)
  }
}
