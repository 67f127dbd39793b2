/*
 * Writes a ValueProp through a response writer, one field at a time in RESPONSE_FIELDS order: type
 * name, header, the two logo images, then the subheader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ValuePropMarshaller(
  val valueProp: AuthenticateLayoutQuery.ValueProp
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[0], valueProp.__typename)
    writer.writeString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[1], valueProp.headerString)
    // Each nested image is written as an object through that image's own marshaller(), so this
    // class writes only the ValueProp's string fields itself.
    writer.writeObject(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[2], valueProp.logoImage.marshaller())
    writer.writeObject(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[3], valueProp.darkModeLogoImage.marshaller())
    writer.writeString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[4], valueProp.subheaderString)
  }
}
