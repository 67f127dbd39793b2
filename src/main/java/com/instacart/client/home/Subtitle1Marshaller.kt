/*
 * Writes a Subtitle1 through Apollo's ResponseWriter in RESPONSE_FIELDS index order, matching the
 * six fields that StoresOpenLateSubtitleReader reads.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Subtitle1Marshaller(
    private val subtitle: HomeLayoutQuery.Subtitle1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.Subtitle1.RESPONSE_FIELDS
    writer.writeString(fields[0], subtitle.__typename)
    // The id entry is cast to CustomTypeField because writeCustom accepts only that kind.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, subtitle.id)
    writer.writeString(fields[2], subtitle.iconVariant)
    writer.writeString(fields[3], subtitle.textString)
    // The ViewColor enum is written as its rawValue string, or as null when no color is set.
    writer.writeString(fields[4], subtitle.textColor?.rawValue)
    writer.writeString(fields[5], subtitle.textHexString)
  }
}
