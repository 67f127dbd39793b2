/*
 * Serializes a ViewLayout by writing its type name and then passing its authenticate and
 * authenticationShared objects to their own marshallers, in RESPONSE_FIELDS order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  val viewLayout: AuthenticateLayoutQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    // This method writes only the slot for each nested object; that object's marshaller writes its
    // fields.
    writer.writeObject(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], viewLayout.authenticate.marshaller())
    writer.writeObject(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[2], viewLayout.authenticationShared.marshaller())
  }
}
