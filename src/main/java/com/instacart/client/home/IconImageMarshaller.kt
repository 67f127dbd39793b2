/*
 * Writes an IconImage as its typename and url, then its height and width through the custom-scalar
 * path.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.IconImage

class IconImageMarshaller(private val image: IconImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(IconImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeString(IconImage.RESPONSE_FIELDS[1], image.url)
    // These casts require RESPONSE_FIELDS entries 2 and 3 to be declared as CustomTypeField; any
    // other kind throws ClassCastException before anything is written for that field.
    writer.writeCustom(IconImage.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, image.height)
    writer.writeCustom(IconImage.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, image.width)
  }
}
