/*
 * Writes an AsSharedError through an Apollo ResponseWriter: first its type name, then each
 * errorTypes entry as a string, using the field definitions at the same indexes the reader uses.
 */
package com.instacart.client.authv4.phonenumber.verification.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AuthResultAsSharedErrorMarshaller(
  private val asSharedError: AuthResult.AsSharedError
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthResult.AsSharedError.RESPONSE_FIELDS[0], asSharedError.__typename)
    writer.writeList(AuthResult.AsSharedError.RESPONSE_FIELDS[1], asSharedError.errorTypes) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
  }
}
