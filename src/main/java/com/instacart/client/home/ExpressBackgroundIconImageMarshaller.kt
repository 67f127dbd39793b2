/*
 * Serializes an ExpressBackgroundIconImage into an Apollo ResponseWriter, with __typename and url
 * as strings and height and width as custom scalar values.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressBackgroundIconImageMarshaller(
  private val image: HomeLayoutQuery.ExpressBackgroundIconImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.ExpressBackgroundIconImage.RESPONSE_FIELDS
    writer.writeString(fields[0], image.__typename)
    writer.writeString(fields[1], image.url)
    // writeCustom takes a CustomTypeField, hence the cast; if the entry at this index is some
    // other field kind, the cast throws ClassCastException at runtime.
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, image.height)
    writer.writeCustom(fields[3] as ResponseField.CustomTypeField, image.width)
  }
}
