/*
 * Writes a Subtitle2 through Apollo's ResponseWriter in RESPONSE_FIELDS index order. It covers
 * five fields, with no hex color.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Subtitle2Marshaller(
    private val subtitle: HomeLayoutQuery.Subtitle2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.Subtitle2.RESPONSE_FIELDS
    writer.writeString(fields[0], subtitle.__typename)
    // The id entry is cast to CustomTypeField for writeCustom.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, subtitle.id)
    writer.writeString(fields[2], subtitle.iconVariant)
    writer.writeString(fields[3], subtitle.textString)
    // The color is written as its rawValue string, or as null when absent.
    writer.writeString(fields[4], subtitle.textColor?.rawValue)
  }
}
