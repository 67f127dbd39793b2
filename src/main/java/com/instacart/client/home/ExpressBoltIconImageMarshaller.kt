/*
 * Writes an ExpressBoltIconImage to an Apollo ResponseWriter: __typename and url go out as plain
 * strings, and height and width go out as custom scalars.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressBoltIconImageMarshaller(
  private val image: HomeLayoutQuery.ExpressBoltIconImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.ExpressBoltIconImage.RESPONSE_FIELDS
    writer.writeString(fields[0], image.__typename)
    writer.writeString(fields[1], image.url)
    // Indexes 2 and 3 must hold CustomTypeField entries, because the casts here throw if
    // RESPONSE_FIELDS places a different field kind at either position.
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, image.height)
    writer.writeCustom(fields[3] as ResponseField.CustomTypeField, image.width)
  }
}
