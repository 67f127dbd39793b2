/*
 * Writes an AuthenticationShared value into an Apollo response writer. It writes the type name as
 * a string, then the validation errors as a nested object through that object's own marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AuthenticationSharedMarshaller(
  private val shared: AuthenticateLayoutQuery.AuthenticationShared,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.AuthenticationShared.RESPONSE_FIELDS[0], shared.__typename)
    writer.writeObject(AuthenticateLayoutQuery.AuthenticationShared.RESPONSE_FIELDS[1], shared.validationErrors.marshaller())
  }
}
